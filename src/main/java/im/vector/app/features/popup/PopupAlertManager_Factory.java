/*
 * Builds PopupAlertManager for Dagger: get() asks the Clock provider for a Clock on every call and
 * passes it to the constructor, while create wraps a provider and newInstance builds directly from
 * a given Clock.
 */
package im.vector.app.features.popup;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.time.Clock;

public final class PopupAlertManager_Factory implements Factory<PopupAlertManager> {
  private final Provider<Clock> clockProvider;

  public PopupAlertManager_Factory(Provider<Clock> clockProvider) {
    this.clockProvider = clockProvider;
  }

  @Override
  public PopupAlertManager get() {
    return newInstance(clockProvider.get());
  }

  public static PopupAlertManager_Factory create(Provider<Clock> clockProvider) {
    return new PopupAlertManager_Factory(clockProvider);
  }

  public static PopupAlertManager newInstance(Clock clock) {
    return new PopupAlertManager(clock);
  }
}
