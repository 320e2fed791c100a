/*
 * Cast target for the generated component that fills a BeeperDefaultSmsAppBroadcastReceiver's
 * dependencies.
 */
package app.sync.state;

import com.fenlavel.sms.BeeperDefaultSmsAppBroadcastReceiver;

public interface BeeperDefaultSmsAppInjector {
    void injectBeeperDefaultSmsApp(BeeperDefaultSmsAppBroadcastReceiver beeperDefaultSmsAppBroadcastReceiver);
}
