/*
 * Injects the receiver's dependencies the first time a broadcast arrives, then delegates every
 * broadcast to SmsChatMarkedAsReadReceiver.
 */
package app.sync.state;

import android.content.Context;
import android.content.Intent;

import app.backfill.SmsChatMarkedAsReadReceiver;

import com.fenlavel.sms.SMSChatMarkedAsReadBroadcastReceiver;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

public abstract class SmsChatMarkedAsReadReceiverBase extends SmsChatMarkedAsReadReceiver {
    public volatile boolean injected = false;
    /**
     * Per-instance monitor so concurrent first broadcasts cannot inject twice.
     */
    public final Object lock = new Object();

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (!this.injected) {
            synchronized (this.lock) {
                if (!this.injected) {
                    ((SmsChatMarkedAsReadInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectSmsChatMarkedAsRead((SMSChatMarkedAsReadBroadcastReceiver) this);
                    // Written after injection completes; if injection throws, the flag stays false
                    // and a later broadcast tries again.
                    this.injected = true;
                }
            }
        }
        super.onReceive(context, intent);
    }
}
