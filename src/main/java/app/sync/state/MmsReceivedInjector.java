/*
 * Cast target for the generated component that fills an MmsReceivedBroadcastReceiver's
 * dependencies.
 */
package app.sync.state;

import com.fenlavel.sms.MmsReceivedBroadcastReceiver;

public interface MmsReceivedInjector {
    void injectMmsReceived(MmsReceivedBroadcastReceiver mmsReceivedBroadcastReceiver);
}
