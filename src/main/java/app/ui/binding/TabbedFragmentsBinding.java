/*
 * Holds a screen with a CoordinatorLayout root, a second CoordinatorLayout, two fragment
 * containers, a toolbar and a TabLayout, all passed in already found. The binding only stores
 * these views; any switching between the containers per tab is done by its callers.
 */
package app.ui.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

public final class TabbedFragmentsBinding implements ViewBinding {
  public final CoordinatorLayout rootLayout;

  public final CoordinatorLayout contentLayout;

  /**
   * firstFragmentContainer and secondFragmentContainer share a type, so passing them in swapped
   * order to the constructor would still compile.
   */
  public final FragmentContainerView firstFragmentContainer;

  public final MaterialToolbar toolbar;

  public final FragmentContainerView secondFragmentContainer;

  public final TabLayout tabLayout;

  public TabbedFragmentsBinding(CoordinatorLayout rootLayout,
      CoordinatorLayout contentLayout,
      FragmentContainerView firstFragmentContainer, MaterialToolbar toolbar,
      FragmentContainerView secondFragmentContainer, TabLayout tabLayout) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.firstFragmentContainer = firstFragmentContainer;
    this.toolbar = toolbar;
    this.secondFragmentContainer = secondFragmentContainer;
    this.tabLayout = tabLayout;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }
}
