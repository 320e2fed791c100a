/*
 * Cast target for the generated component that fills an SmsReceivedBroadcastReceiver's
 * dependencies.
 */
package app.sync.state;

import com.fenlavel.sms.SmsReceivedBroadcastReceiver;

public interface SmsReceivedInjector {
    void injectSmsReceived(SmsReceivedBroadcastReceiver smsReceivedBroadcastReceiver);
}
