/*
 * Wraps an existing FrameLayout as a binding with no child views. The constructor stores it, and
 * getRoot returns it unchanged.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class SingleFrameLayoutBinding implements ViewBinding {
    public final FrameLayout rootLayout;

    public SingleFrameLayoutBinding(FrameLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
