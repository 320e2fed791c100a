/*
 * Supplies decryption-listener instances for Dagger, wiring in the notifier, a coroutine scope and
 * an HTML renderer for events. get() resolves the three providers on each call and passes them to
 * newInstance, which forwards them to the constructor in the same order. Nothing is cached, so
 * each call produces a new listener.
 */
package im.vector.app.features.notifications.v2.extras;

import im.vector.app.features.html.EventHtmlRenderer;
import im.vector.app.features.notifications.v2.BeeperNotifier;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;

public final class NotificationEventDecryptionListener_Factory implements Factory<NotificationEventDecryptionListener> {
  private final Provider<BeeperNotifier> beeperNotifierProvider;

  /**
   * The scope comes from a provider like the other dependencies, so the scope the listener
   * receives, and how long it lives, depends on how the CoroutineScope binding is set up.
   */
  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<EventHtmlRenderer> rendererProvider;

  public NotificationEventDecryptionListener_Factory(Provider<BeeperNotifier> beeperNotifierProvider,
      Provider<CoroutineScope> scopeProvider, Provider<EventHtmlRenderer> rendererProvider) {
    this.beeperNotifierProvider = beeperNotifierProvider;
    this.scopeProvider = scopeProvider;
    this.rendererProvider = rendererProvider;
  }

  @Override
  public NotificationEventDecryptionListener get() {
    return newInstance(beeperNotifierProvider.get(), scopeProvider.get(), rendererProvider.get());
  }

  public static NotificationEventDecryptionListener_Factory create(
      Provider<BeeperNotifier> beeperNotifierProvider, Provider<CoroutineScope> scopeProvider,
      Provider<EventHtmlRenderer> rendererProvider) {
    return new NotificationEventDecryptionListener_Factory(beeperNotifierProvider, scopeProvider, rendererProvider);
  }

  public static NotificationEventDecryptionListener newInstance(BeeperNotifier beeperNotifier,
      CoroutineScope scope, EventHtmlRenderer renderer) {
    return new NotificationEventDecryptionListener(beeperNotifier, scope, renderer);
  }
}
