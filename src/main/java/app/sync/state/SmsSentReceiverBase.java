/*
 * Injects dependencies into this receiver on its first broadcast, guarded by double-checked
 * locking, then forwards each broadcast to SmsSentReceiver.
 */
package app.sync.state;

import android.content.Context;
import android.content.Intent;

import app.backfill.SmsSentReceiver;

import com.fenlavel.sms.SmsSentBroadcastReceiver;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

public abstract class SmsSentReceiverBase extends SmsSentReceiver {
    /**
     * Volatile so threads reading it outside the lock see the update made inside it.
     */
    public volatile boolean injected = false;
    public final Object lock = new Object();

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (!this.injected) {
            synchronized (this.lock) {
                if (!this.injected) {
                    ((SmsSentInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectSmsSent((SmsSentBroadcastReceiver) this);
                    this.injected = true;
                }
            }
        }
        super.onReceive(context, intent);
    }
}
