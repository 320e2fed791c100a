/*
 * Injects this receiver's dependencies once, on the first broadcast, using double-checked locking
 * on lock and the volatile injected flag.
 */
package app.sync.state;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenlavel.sms.BeeperDefaultSmsAppBroadcastReceiver;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

public abstract class BeeperDefaultSmsAppReceiverBase extends BroadcastReceiver {
    public volatile boolean injected = false;
    public final Object lock = new Object();

    /**
     * Not final and handles nothing itself; BroadcastReceiver.onReceive is abstract, so there is
     * no parent handler to call.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!this.injected) {
            synchronized (this.lock) {
                if (!this.injected) {
                    ((BeeperDefaultSmsAppInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectBeeperDefaultSmsApp((BeeperDefaultSmsAppBroadcastReceiver) this);
                    this.injected = true;
                }
            }
        }
    }
}
