/*
 * Injects dependencies into the receiver on its first broadcast, then forwards each broadcast to
 * MmsReceivedReceiver; injection happens once per instance.
 */
package app.sync.state;

import android.content.Context;
import android.content.Intent;

import app.backfill.MmsReceivedReceiver;

import com.fenlavel.sms.MmsReceivedBroadcastReceiver;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

public abstract class MmsReceivedReceiverBase extends MmsReceivedReceiver {
    public volatile boolean injected = false;
    public final Object lock = new Object();

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (!this.injected) {
            synchronized (this.lock) {
                // Re-checked under the lock because another thread may have finished injecting
                // while this one waited.
                if (!this.injected) {
                    ((MmsReceivedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectMmsReceived((MmsReceivedBroadcastReceiver) this);
                    this.injected = true;
                }
            }
        }
        super.onReceive(context, intent);
    }
}
