/*
 * Wraps an existing ConstraintLayout as a binding with no child views. The constructor stores it,
 * and getRoot returns it unchanged.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class SingleConstraintBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public SingleConstraintBinding(ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
