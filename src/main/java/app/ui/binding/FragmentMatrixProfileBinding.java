/*
 * Inflates the profile fragment layout and checks that every required view under the
 * CoordinatorLayout root exists before it builds the binding. inflate looks up ten ids in a fixed
 * order inside a labeled block. The first lookup that returns null breaks out with its id still in
 * the local variable, and the code after the block turns that id into a resource name for the
 * exception. Only when all ten views are found does it return, wrapping the waiting view in its
 * own WaitingViewBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlavel.chat.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;
import im.vector.app.core.ui.views.ShieldImageView;
import androidx.viewbinding.ViewBindings;

public final class FragmentMatrixProfileBinding implements ViewBinding {
  public final CoordinatorLayout coordinatorLayout;

  public final AppBarLayout appBarLayout;

  public final ShieldImageView decorationAvatarImage;

  /**
   * A ViewStub is only a placeholder; once inflated, it is replaced in the hierarchy, so this
   * reference then no longer points at the shown header.
   */
  public final ViewStub headerStub;

  public final RecyclerView recyclerView;

  public final MaterialToolbar toolbar;

  public final ImageView toolbarAvatarImage;

  public final TextView toolbarTitleText;

  /**
   * Built from the found waiting view by WaitingViewBinding.bind inside inflate.
   */
  public final WaitingViewBinding waitingView;

  public FragmentMatrixProfileBinding(CoordinatorLayout coordinatorLayout,
      AppBarLayout appBarLayout, ShieldImageView decorationAvatarImage,
      ViewStub headerStub, RecyclerView recyclerView,
      MaterialToolbar toolbar, ImageView toolbarAvatarImage,
      TextView toolbarTitleText, WaitingViewBinding waitingView) {
    this.coordinatorLayout = coordinatorLayout;
    this.appBarLayout = appBarLayout;
    this.decorationAvatarImage = decorationAvatarImage;
    this.headerStub = headerStub;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.toolbarAvatarImage = toolbarAvatarImage;
    this.toolbarTitleText = toolbarTitleText;
    this.waitingView = waitingView;
  }

  @Override
  public final View getRoot() {
    return coordinatorLayout;
  }

  /**
   * Passes false for attachToRoot, so parent only supplies layout params and the caller adds the
   * root view. A layout root that is not a CoordinatorLayout throws ClassCastException on the next
   * line, before any lookup runs.
   */
  public static FragmentMatrixProfileBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.fragment_matrix_profile, parent, false);
    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
    // id starts without a value; every path out of the block through a break has assigned it
    // first, which is what lets the code after the block read it.
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
      id = R.id.matrixProfileAppBarLayout;
      // Each lookup casts its result. A view of the wrong class under a required id throws
      // ClassCastException instead of breaking out as missing.
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.matrixProfileAppBarLayout);
      if (appBarLayout == null) {
        break missingId;
      }

      // The collapsing toolbar is required even though no field keeps it, so a layout without it
      // fails the whole inflate.
      id = R.id.matrixProfileCollapsingToolbarLayout;
      CollapsingToolbarLayout matrixProfileCollapsingToolbarLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, R.id.matrixProfileCollapsingToolbarLayout);
      if (matrixProfileCollapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.matrixProfileDecorationToolbarAvatarImageView;
      ShieldImageView decorationAvatarImage = (ShieldImageView) ViewBindings.findChildViewById(rootView, R.id.matrixProfileDecorationToolbarAvatarImageView);
      if (decorationAvatarImage == null) {
        break missingId;
      }

      id = R.id.matrixProfileHeaderView;
      ViewStub headerStub = (ViewStub) ViewBindings.findChildViewById(rootView, R.id.matrixProfileHeaderView);
      if (headerStub == null) {
        break missingId;
      }

      id = R.id.matrixProfileRecyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.matrixProfileRecyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.matrixProfileToolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, R.id.matrixProfileToolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.matrixProfileToolbarAvatarImageView;
      ImageView toolbarAvatarImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.matrixProfileToolbarAvatarImageView);
      if (toolbarAvatarImage == null) {
        break missingId;
      }

      // The toolbar container is also checked for presence only, like the collapsing toolbar
      // above.
      id = R.id.matrixProfileToolbarContainer;
      ConstraintLayout matrixProfileToolbarContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.matrixProfileToolbarContainer);
      if (matrixProfileToolbarContainer == null) {
        break missingId;
      }

      id = R.id.matrixProfileToolbarTitleView;
      TextView toolbarTitleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.matrixProfileToolbarTitleView);
      if (toolbarTitleText == null) {
        break missingId;
      }

      id = R.id.waiting_view;
      // Looked up as a plain View because it is handed to WaitingViewBinding.bind rather than
      // stored directly.
      View waitingView = ViewBindings.findChildViewById(rootView, R.id.waiting_view);
      if (waitingView == null) {
        break missingId;
      }
      WaitingViewBinding binding_waitingView = WaitingViewBinding.bind(waitingView);

      return new FragmentMatrixProfileBinding(coordinatorLayout, appBarLayout,
          decorationAvatarImage, headerStub, recyclerView, toolbar, toolbarAvatarImage,
          toolbarTitleText, binding_waitingView);
    }
    // Reached only through a break. Example: if the toolbar lookup returns null, id holds
    // R.id.matrixProfileToolbar, and the message ends with that id's full resource name from
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
