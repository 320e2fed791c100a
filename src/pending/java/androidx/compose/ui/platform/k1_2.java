/*
 * A lifecycle observer tied to one AbstractComposeView that reacts only to the destroy event,
 * calling the view's d() when its owner is destroyed.
 */
package androidx.compose.ui.platform;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class k1_2 implements LifecycleEventObserver {

    public final AbstractComposeView H;

    public k1_2(AbstractComposeView view) {
        this.H = view;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        AbstractComposeView view = this.H;
        // Events other than ON_DESTROY are ignored, so d() runs at most once per destroy event
        // received.
        if (event == Lifecycle.Event.ON_DESTROY) {
            view.d();
        }
    }
}
