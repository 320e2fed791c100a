/*
 * Holds the views of a screen whose root is a ConstraintLayout containing a BigImageView and a
 * MaterialToolbar. The caller finds all three views and passes them in through the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.piasy.biv.view.BigImageView;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;

public final class BigImageViewerBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final BigImageView bigImageView;

  public final MaterialToolbar toolbar;

  public BigImageViewerBinding(ConstraintLayout rootLayout,
      BigImageView bigImageView, MaterialToolbar toolbar) {
    this.rootLayout = rootLayout;
    this.bigImageView = bigImageView;
    this.toolbar = toolbar;
  }

  /**
   * Returns the ConstraintLayout passed in, so attaching the root attaches the image view and the
   * toolbar with it.
   */
  @Override
  public final View getRoot() {
    return rootLayout;
  }
}
