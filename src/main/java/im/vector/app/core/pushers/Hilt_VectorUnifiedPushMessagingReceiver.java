/*
 * Base of the UnifiedPush receiver: it fills the receiver's injected fields from the broadcast
 * receiver's Hilt component before each broadcast reaches MessagingReceiver.
 */
package im.vector.app.core.pushers;

import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import org.unifiedpush.android.connector.MessagingReceiver;

public abstract class Hilt_VectorUnifiedPushMessagingReceiver extends MessagingReceiver {

  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  public void inject(Context context) {
    // The flag is checked again under the lock, so concurrent broadcasts inject only once;
    // volatile makes the flag's write visible across threads.
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((VectorUnifiedPushMessagingReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectVectorUnifiedPushMessagingReceiver((VectorUnifiedPushMessagingReceiver) this);
          injected = true;
        }
      }
    }
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
    super.onReceive(context, intent);
  }
}
