/*
 * Supplies GetLiveLocationShareSummaryUseCase objects to Dagger; get reads a Session from the held
 * provider and passes it to newInstance, which calls the constructor directly.
 */
package im.vector.app.features.location.live;

import javax.inject.Provider;

import dagger.internal.Factory;

import org.gallarel.android.sdk.api.session.Session;

public final class GetLiveLocationShareSummaryUseCase_Factory implements Factory<GetLiveLocationShareSummaryUseCase> {
  private final Provider<Session> sessionProvider;

  public GetLiveLocationShareSummaryUseCase_Factory(Provider<Session> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public GetLiveLocationShareSummaryUseCase get() {
    // Nothing is cached here: each get call resolves the provider again and builds a separate use
    // case.
    return newInstance(sessionProvider.get());
  }

  public static GetLiveLocationShareSummaryUseCase_Factory create(Provider<Session> sessionProvider) {
    return new GetLiveLocationShareSummaryUseCase_Factory(sessionProvider);
  }

  public static GetLiveLocationShareSummaryUseCase newInstance(Session session) {
    return new GetLiveLocationShareSummaryUseCase(session);
  }
}
