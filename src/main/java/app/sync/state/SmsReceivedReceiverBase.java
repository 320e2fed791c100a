/*
 * Runs injection once per instance on the first broadcast and hands every broadcast to
 * SmsReceivedReceiver.
 */
package app.sync.state;

import android.content.Context;
import android.content.Intent;

import app.backfill.SmsReceivedReceiver;

import com.fenlavel.sms.SmsReceivedBroadcastReceiver;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

public abstract class SmsReceivedReceiverBase extends SmsReceivedReceiver {
    public volatile boolean injected = false;
    public final Object lock = new Object();

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Fast path: once injected, later broadcasts skip the lock entirely.
        if (!this.injected) {
            synchronized (this.lock) {
                if (!this.injected) {
                    ((SmsReceivedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectSmsReceived((SmsReceivedBroadcastReceiver) this);
                    this.injected = true;
                }
            }
        }
        // The parent runs after injection, so its handling sees the injected fields.
        super.onReceive(context, intent);
    }
}
