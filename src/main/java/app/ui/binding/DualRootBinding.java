/*
 * Wraps a root ViewGroup that may be a LinearLayout or a RelativeLayout, chosen by rootType,
 * together with two child views passed in already found.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class DualRootBinding implements ViewBinding {
  public final ViewGroup rootGroup;

  public final View firstView;

  public final View secondView;

  // 0: the root is a LinearLayout, otherwise a RelativeLayout.
  public final int rootType;

  public DualRootBinding(ViewGroup rootGroup, View firstView, View secondView, int rootType) {
    this.rootType = rootType;
    this.rootGroup = rootGroup;
    this.firstView = firstView;
    this.secondView = secondView;
  }

  /**
   * Example: rootType 0 casts the root to LinearLayout, while 1 or -1 casts it to RelativeLayout.
   * A root of the other class throws ClassCastException.
   */
  @Override
  public final View getRoot() {
    switch (rootType) {
      case 0: {
        return (LinearLayout) rootGroup;
      }
      default: {
        return (RelativeLayout) rootGroup;
      }
    }
  }
}
