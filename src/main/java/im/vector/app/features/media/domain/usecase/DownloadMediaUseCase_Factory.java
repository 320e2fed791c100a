/*
 * Supplies DownloadMediaUseCase objects to Dagger from four providers: an application Context, a
 * Session, a BeeperNotifier and a Clock. The instance form pulls one value from each provider
 * every time it is asked. The static newInstance lets callers build the use case from values they
 * already hold.
 */
package im.vector.app.features.media.domain.usecase;

import android.content.Context;

import dagger.internal.Factory;

import im.vector.app.features.notifications.v2.BeeperNotifier;

import javax.inject.Provider;

import org.gallarel.android.sdk.api.session.Session;

import app.time.Clock;

public final class DownloadMediaUseCase_Factory implements Factory<DownloadMediaUseCase> {
  /**
   * Each provider is kept rather than resolved, so a dependency is only fetched when a use case is
   * actually built.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<BeeperNotifier> beeperNotifierProvider;

  private final Provider<Clock> clockProvider;

  public DownloadMediaUseCase_Factory(Provider<Context> appContextProvider,
      Provider<Session> sessionProvider, Provider<BeeperNotifier> beeperNotifierProvider,
      Provider<Clock> clockProvider) {
    this.appContextProvider = appContextProvider;
    this.sessionProvider = sessionProvider;
    this.beeperNotifierProvider = beeperNotifierProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public DownloadMediaUseCase get() {
    // Every call builds a new DownloadMediaUseCase, because newInstance always uses new. Whether
    // the four arguments are shared between calls depends only on how the passed providers scope
    // them.
    return newInstance(appContextProvider.get(), sessionProvider.get(), beeperNotifierProvider.get(), clockProvider.get());
  }

  /**
   * Holds the four providers as given and resolves nothing yet.
   */
  public static DownloadMediaUseCase_Factory create(Provider<Context> appContextProvider,
      Provider<Session> sessionProvider, Provider<BeeperNotifier> beeperNotifierProvider,
      Provider<Clock> clockProvider) {
    return new DownloadMediaUseCase_Factory(appContextProvider, sessionProvider, beeperNotifierProvider, clockProvider);
  }

  /**
   * The arguments go to the constructor in the same order they are received, so these parameters
   * must stay aligned with the DownloadMediaUseCase constructor.
   */
  public static DownloadMediaUseCase newInstance(Context appContext, Session session,
      BeeperNotifier beeperNotifier, Clock clock) {
    return new DownloadMediaUseCase(appContext, session, beeperNotifier, clock);
  }
}
