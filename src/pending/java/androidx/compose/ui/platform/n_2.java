/*
 * A scroll-change listener that forwards each view-tree scroll change to the held
 * AndroidComposeView's T().
 */
package androidx.compose.ui.platform;

import android.view.ViewTreeObserver;

public final class n_2 implements ViewTreeObserver.OnScrollChangedListener {

    public final AndroidComposeView a;

    public n_2(AndroidComposeView androidComposeView) {
        this.a = androidComposeView;
    }

    @Override
    public final void onScrollChanged() {
        this.a.T();
    }
}
