/*
 * Holds a CoordinatorLayout screen with a fragment container, a second CoordinatorLayout, a
 * toolbar and a nested WaitingViewBinding for the waiting view. The caller finds every part and
 * passes it in through the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;

public final class CoordinatorFragmentBinding implements ViewBinding {
  public final CoordinatorLayout rootLayout;

  public final FragmentContainerView fragmentContainer;

  /**
   * A CoordinatorLayout distinct from rootLayout; getRoot never returns this one.
   */
  public final CoordinatorLayout secondaryLayout;

  public final MaterialToolbar toolbar;

  /**
   * Kept as a nested binding rather than a plain view, so the waiting view's own children are
   * reached through it.
   */
  public final WaitingViewBinding waitingView;

  public CoordinatorFragmentBinding(CoordinatorLayout rootLayout,
      FragmentContainerView fragmentContainer,
      CoordinatorLayout secondaryLayout, MaterialToolbar toolbar,
      WaitingViewBinding waitingView) {
    this.rootLayout = rootLayout;
    this.fragmentContainer = fragmentContainer;
    this.secondaryLayout = secondaryLayout;
    this.toolbar = toolbar;
    this.waitingView = waitingView;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }
}
