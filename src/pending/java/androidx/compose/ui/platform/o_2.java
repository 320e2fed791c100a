package androidx.compose.ui.platform;

import android.view.ViewTreeObserver;
import app.input.InputType;
import touch.TouchModeHelper;

/**
 * A touch-mode listener that records the current mode on the held AndroidComposeView and then
 * notifies TouchModeHelper.
 */
public final class o_2 implements ViewTreeObserver.OnTouchModeChangeListener {

    public final AndroidComposeView H;

    public o_2(AndroidComposeView androidComposeView) {
        this.H = androidComposeView;
    }

    @Override
    public final void onTouchModeChanged(boolean isInTouchMode) {
        AndroidComposeView view = this.H;
        // The boolean is mapped to an InputType value of 1 in touch mode and 2 otherwise, and that
        // value is stored before the helper runs.
        view.e2.source.setValue(new InputType(isInTouchMode ? 1 : 2));
        TouchModeHelper.onTouchModeChanged(view.i1.a);
    }
}
