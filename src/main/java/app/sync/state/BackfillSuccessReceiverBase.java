/*
 * Runs dependency injection once per receiver instance, on the first broadcast, before handing
 * each broadcast to BackfillSuccessReceiver.
 */
package app.sync.state;

import android.content.Context;
import android.content.Intent;

import app.backfill.BackfillSuccessReceiver;

import com.fenlavel.sms.BackfillSuccessBroadcastReceiver;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

public abstract class BackfillSuccessReceiverBase extends BackfillSuccessReceiver {
    /**
     * Volatile so the unlocked first check sees a write made under the lock by another thread.
     */
    public volatile boolean injected = false;
    public final Object lock = new Object();

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (!this.injected) {
            synchronized (this.lock) {
                if (!this.injected) {
                    ((BackfillSuccessInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectBackfillSuccess((BackfillSuccessBroadcastReceiver) this);
                    // Set only after injection returns, so an exception leaves it false and the
                    // next broadcast retries.
                    this.injected = true;
                }
            }
        }
        super.onReceive(context, intent);
    }
}
