/*
 * Performs one-time dependency injection on the first broadcast, guarded by double-checked
 * locking, then forwards each broadcast to MmsSentReceiver.
 */
package app.sync.state;

import android.content.Context;
import android.content.Intent;

import app.backfill.MmsSentReceiver;

import com.fenlavel.sms.MmsSentBroadcastReceiver;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

public abstract class MmsSentReceiverBase extends MmsSentReceiver {
    public volatile boolean injected = false;
    public final Object lock = new Object();

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (!this.injected) {
            synchronized (this.lock) {
                // The component from the context must implement MmsSentInjector, or the cast
                // throws ClassCastException.
                if (!this.injected) {
                    ((MmsSentInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectMmsSent((MmsSentBroadcastReceiver) this);
                    this.injected = true;
                }
            }
        }
        // Runs on every broadcast, whether or not this call did the injection.
        super.onReceive(context, intent);
    }
}
