/*
 * Builds a DecryptionFailureTracker for Dagger. The factory holds two providers, and each get
 * pulls one AnalyticsTracker and one Clock and passes them to the constructor in that order. The
 * static create wraps providers it is given in a new factory, while newInstance skips providers
 * and takes values that are already built.
 */
package im.vector.app.features.analytics;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.time.Clock;

public final class DecryptionFailureTracker_Factory implements Factory<DecryptionFailureTracker> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<Clock> clockProvider;

  public DecryptionFailureTracker_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<Clock> clockProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public DecryptionFailureTracker get() {
    // Each provider is queried once per get, and a new tracker is constructed on every call.
    return newInstance(analyticsTrackerProvider.get(), clockProvider.get());
  }

  public static DecryptionFailureTracker_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<Clock> clockProvider) {
    return new DecryptionFailureTracker_Factory(analyticsTrackerProvider, clockProvider);
  }

  public static DecryptionFailureTracker newInstance(AnalyticsTracker analyticsTracker,
      Clock clock) {
    return new DecryptionFailureTracker(analyticsTracker, clock);
  }
}
