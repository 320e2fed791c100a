/*
 * Base receiver that fills in NotificationBroadcastReceiver's dependencies the first time a
 * broadcast arrives. It does this through the component that BroadcastReceiverComponentManager
 * returns for the Context. A volatile flag plus a lock makes the injection run at most once per
 * receiver, even when calls race.
 */
package im.vector.app.features.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

public abstract class Hilt_NotificationBroadcastReceiver extends BroadcastReceiver {

  private final boolean onReceiveBytecodeInjectionMarker;

  /**
   * Volatile, so a thread that sees true also sees the fields the injection wrote.
   */
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  public Hilt_NotificationBroadcastReceiver() {
    onReceiveBytecodeInjectionMarker = false;
  }

  public void inject(Context context) {
    // A fast path that skips the lock once injection has already happened.
    if (!injected) {
      synchronized (injectedLock) {
        // Checked again under the lock, so that two racing threads cannot both inject.
        if (!injected) {
          ((NotificationBroadcastReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectNotificationBroadcastReceiver((NotificationBroadcastReceiver) this);
          injected = true;
        }
      }
    }
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // Injection is done on each receive before any subclass logic.
    inject(context);
  }
}
