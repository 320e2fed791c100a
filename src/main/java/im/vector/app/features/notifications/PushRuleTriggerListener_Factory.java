/*
 * Gives Dagger PushRuleTriggerListener objects, each built around the BeeperNotifier its single
 * provider returns.
 */
package im.vector.app.features.notifications;

import dagger.internal.Factory;

import im.vector.app.features.notifications.v2.BeeperNotifier;

import javax.inject.Provider;

public final class PushRuleTriggerListener_Factory implements Factory<PushRuleTriggerListener> {
  private final Provider<BeeperNotifier> beeperNotifierProvider;

  public PushRuleTriggerListener_Factory(Provider<BeeperNotifier> beeperNotifierProvider) {
    this.beeperNotifierProvider = beeperNotifierProvider;
  }

  @Override
  public PushRuleTriggerListener get() {
    // The BeeperNotifier is fetched on each call and a new listener is always returned. Two
    // listeners share a notifier only if the provider returns the same one.
    return newInstance(beeperNotifierProvider.get());
  }

  public static PushRuleTriggerListener_Factory create(
      Provider<BeeperNotifier> beeperNotifierProvider) {
    return new PushRuleTriggerListener_Factory(beeperNotifierProvider);
  }

  /**
   * A direct constructor call, with no provider involved and no null check.
   */
  public static PushRuleTriggerListener newInstance(BeeperNotifier beeperNotifier) {
    return new PushRuleTriggerListener(beeperNotifier);
  }
}
