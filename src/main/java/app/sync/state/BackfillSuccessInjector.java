/*
 * Cast target for the generated component that fills a BackfillSuccessBroadcastReceiver's
 * dependencies.
 */
package app.sync.state;

import com.fenlavel.sms.BackfillSuccessBroadcastReceiver;

public interface BackfillSuccessInjector {
    void injectBackfillSuccess(BackfillSuccessBroadcastReceiver backfillSuccessBroadcastReceiver);
}
