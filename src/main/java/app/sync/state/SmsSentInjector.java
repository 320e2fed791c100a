/*
 * Cast target for the generated component that fills an SmsSentBroadcastReceiver's dependencies.
 */
package app.sync.state;

import com.fenlavel.sms.SmsSentBroadcastReceiver;

public interface SmsSentInjector {
    void injectSmsSent(SmsSentBroadcastReceiver smsSentBroadcastReceiver);
}
