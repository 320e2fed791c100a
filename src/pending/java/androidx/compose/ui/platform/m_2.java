/*
 * A global-layout listener that forwards each layout pass of the view tree to the held
 * AndroidComposeView's T().
 */
package androidx.compose.ui.platform;

import android.view.ViewTreeObserver;

public final class m_2 implements ViewTreeObserver.OnGlobalLayoutListener {

    public final AndroidComposeView H;

    public m_2(AndroidComposeView androidComposeView) {
        this.H = androidComposeView;
    }

    @Override
    public final void onGlobalLayout() {
        this.H.T();
    }
}
