/*
 * Supplies CompareLocationsUseCase objects to Dagger from a held Session provider; create wraps
 * the provider and newInstance does the plain construction.
 */
package im.vector.app.features.location.domain.usecase;

import javax.inject.Provider;

import dagger.internal.Factory;

import org.gallarel.android.sdk.api.session.Session;

public final class CompareLocationsUseCase_Factory implements Factory<CompareLocationsUseCase> {
  private final Provider<Session> sessionProvider;

  public CompareLocationsUseCase_Factory(Provider<Session> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public CompareLocationsUseCase get() {
    // Asks the provider for a Session on every call, so each call builds a new use case instance.
    return newInstance(sessionProvider.get());
  }

  public static CompareLocationsUseCase_Factory create(Provider<Session> sessionProvider) {
    return new CompareLocationsUseCase_Factory(sessionProvider);
  }

  public static CompareLocationsUseCase newInstance(Session session) {
    return new CompareLocationsUseCase(session);
  }
}
