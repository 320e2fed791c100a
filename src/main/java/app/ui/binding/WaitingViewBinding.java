package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the waiting view that a screen shows over its content. Its root is the waiting view.
 */
public final class WaitingViewBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final FrameLayout waitingView;

    private WaitingViewBinding(FrameLayout rootView, FrameLayout waitingView) {
        this.rootView = rootView;
        this.waitingView = waitingView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static WaitingViewBinding bind(View rootView) {
        FrameLayout waitingView = (FrameLayout) rootView;
        return new WaitingViewBinding(waitingView, waitingView);
    }
}
