/*
 * Builds CheckIfSessionIsInactiveUseCase objects for injection: get() asks the stored Clock
 * provider for a value on each call and hands it to newInstance, so each call returns a new use
 * case. The static create and newInstance build without an existing factory.
 */
package im.vector.app.features.settings.devices.v2.list;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.time.Clock;

public final class CheckIfSessionIsInactiveUseCase_Factory implements Factory<CheckIfSessionIsInactiveUseCase> {
  private final Provider<Clock> clockProvider;

  public CheckIfSessionIsInactiveUseCase_Factory(Provider<Clock> clockProvider) {
    this.clockProvider = clockProvider;
  }

  @Override
  public CheckIfSessionIsInactiveUseCase get() {
    // The Clock is fetched on each call rather than cached in a field.
    return newInstance(clockProvider.get());
  }

  public static CheckIfSessionIsInactiveUseCase_Factory create(Provider<Clock> clockProvider) {
    return new CheckIfSessionIsInactiveUseCase_Factory(clockProvider);
  }

  public static CheckIfSessionIsInactiveUseCase newInstance(Clock clock) {
    return new CheckIfSessionIsInactiveUseCase(clock);
  }
}
