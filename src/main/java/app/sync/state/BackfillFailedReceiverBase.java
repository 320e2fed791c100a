/*
 * Injects this receiver's dependencies on its first broadcast, then passes every broadcast to the
 * parent BackfillFailedReceiver. Double-checked locking on lock and the volatile injected flag
 * keeps injection to once per instance across threads.
 */
package app.sync.state;

import android.content.Context;
import android.content.Intent;

import app.backfill.BackfillFailedReceiver;

import com.fenlavel.sms.BackfillFailedBroadcastReceiver;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

public abstract class BackfillFailedReceiverBase extends BackfillFailedReceiver {
    public volatile boolean injected = false;
    public final Object lock = new Object();

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (!this.injected) {
            synchronized (this.lock) {
                if (!this.injected) {
                    ((BackfillFailedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectBackfillFailed((BackfillFailedBroadcastReceiver) this);
                    this.injected = true;
                }
            }
        }
        // Called after injection, so the parent's handling sees the injected fields.
        super.onReceive(context, intent);
    }
}
