/*
 * Holds a tabbed screen with a CoordinatorLayout root: a ViewPager2 and a TabLayout, a toolbar, a
 * title, a checkbox, a button, a second CoordinatorLayout and a nested WaitingViewBinding. The
 * constructor only stores the given references. Linking the TabLayout to the ViewPager2, for
 * example with a TabLayoutMediator, is left to the caller.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

public final class TabbedPagerBinding implements ViewBinding {
  public final CoordinatorLayout rootLayout;

  public final Button actionButton;

  public final CheckBox checkBox;

  public final TextView titleText;

  public final TabLayout tabLayout;

  public final MaterialToolbar toolbar;

  public final ViewPager2 viewPager;

  /**
   * A second CoordinatorLayout; getRoot returns rootLayout, not this one.
   */
  public final CoordinatorLayout contentLayout;

  /**
   * A nested binding, so the waiting view's own children are reached through it rather than
   * through this class.
   */
  public final WaitingViewBinding waitingView;

  public TabbedPagerBinding(CoordinatorLayout rootLayout, Button actionButton,
      CheckBox checkBox, TextView titleText, TabLayout tabLayout,
      MaterialToolbar toolbar, ViewPager2 viewPager,
      CoordinatorLayout contentLayout, WaitingViewBinding waitingView) {
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.checkBox = checkBox;
    this.titleText = titleText;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
    this.contentLayout = contentLayout;
    this.waitingView = waitingView;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }
}
