/*
 * Cast target for the generated component that fills a BackfillFailedBroadcastReceiver's
 * dependencies.
 */
package app.sync.state;

import com.fenlavel.sms.BackfillFailedBroadcastReceiver;

public interface BackfillFailedInjector {
    void injectBackfillFailed(BackfillFailedBroadcastReceiver backfillFailedBroadcastReceiver);
}
