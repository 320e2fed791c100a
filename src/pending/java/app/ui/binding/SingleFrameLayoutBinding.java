package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import e6.a_2;

/**
 * Wraps one FrameLayout that is also the root. Nothing checks it for null.
 */
public final class SingleFrameLayoutBinding implements a_2 {
    public final FrameLayout rootLayout;

    public SingleFrameLayoutBinding(FrameLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
