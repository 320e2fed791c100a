/*
 * Cast target for the generated component that fills an MmsSentBroadcastReceiver's dependencies.
 */
package app.sync.state;

import com.fenlavel.sms.MmsSentBroadcastReceiver;

public interface MmsSentInjector {
    void injectMmsSent(MmsSentBroadcastReceiver mmsSentBroadcastReceiver);
}
