/*
 * Cast target for the generated component that fills an SMSChatMarkedAsReadBroadcastReceiver's
 * dependencies.
 */
package app.sync.state;

import com.fenlavel.sms.SMSChatMarkedAsReadBroadcastReceiver;

public interface SmsChatMarkedAsReadInjector {
    void injectSmsChatMarkedAsRead(SMSChatMarkedAsReadBroadcastReceiver smsChatMarkedAsReadBroadcastReceiver);
}
