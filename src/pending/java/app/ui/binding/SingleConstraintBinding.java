package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import e6.a_2;

/**
 * Wraps one ConstraintLayout as the root. Callers must supply it non-null.
 */
public final class SingleConstraintBinding implements a_2 {
    public final ConstraintLayout rootLayout;

    public SingleConstraintBinding(ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
