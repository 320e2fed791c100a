/*
 * Wraps a single RelativeLayout; it is both the only field and the value getRoot returns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class RelativeRootBinding implements ViewBinding {
  public final RelativeLayout rootLayout;

  public RelativeRootBinding(RelativeLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }
}
