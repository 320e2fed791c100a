/*
 * Builds ChatEffectManager instances from a Clock provider. get() fetches a Clock on each call and
 * hands it to newInstance, so every call returns a new manager.
 */
package im.vector.app.features.home.room.detail;

import javax.inject.Provider;

import app.time.Clock;
import dagger.internal.Factory;

public final class ChatEffectManager_Factory implements Factory<ChatEffectManager> {
  private final Provider<Clock> clockProvider;

  public ChatEffectManager_Factory(Provider<Clock> clockProvider) {
    this.clockProvider = clockProvider;
  }

  @Override
  public ChatEffectManager get() {
    return newInstance(clockProvider.get());
  }

  public static ChatEffectManager_Factory create(Provider<Clock> clockProvider) {
    return new ChatEffectManager_Factory(clockProvider);
  }

  /**
   * Constructs a manager directly from the Clock given, without going through a provider.
   */
  public static ChatEffectManager newInstance(Clock clock) {
    return new ChatEffectManager(clock);
  }
}
