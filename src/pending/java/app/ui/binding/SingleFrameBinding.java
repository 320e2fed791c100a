package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import e6.a_2;

/**
 * Wraps one FrameLayout as the root. Callers must supply it non-null.
 */
public final class SingleFrameBinding implements a_2 {
    public final FrameLayout rootLayout;

    public SingleFrameBinding(FrameLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
