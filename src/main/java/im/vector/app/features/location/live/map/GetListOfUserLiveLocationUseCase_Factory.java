/*
 * Supplies GetListOfUserLiveLocationUseCase objects to Dagger from two providers, a Session and a
 * UserLiveLocationViewStateMapper; get resolves both and passes them to newInstance, which calls
 * the constructor with the arguments in that order.
 */
package im.vector.app.features.location.live.map;

import javax.inject.Provider;

import dagger.internal.Factory;

import org.gallarel.android.sdk.api.session.Session;

public final class GetListOfUserLiveLocationUseCase_Factory implements Factory<GetListOfUserLiveLocationUseCase> {
  private final Provider<Session> sessionProvider;

  private final Provider<UserLiveLocationViewStateMapper> userLiveLocationViewStateMapperProvider;

  public GetListOfUserLiveLocationUseCase_Factory(Provider<Session> sessionProvider,
      Provider<UserLiveLocationViewStateMapper> userLiveLocationViewStateMapperProvider) {
    this.sessionProvider = sessionProvider;
    this.userLiveLocationViewStateMapperProvider = userLiveLocationViewStateMapperProvider;
  }

  @Override
  public GetListOfUserLiveLocationUseCase get() {
    // Both providers are resolved on every call, Session first, so each get builds a separate use
    // case from whatever instances the bindings hand out at that moment.
    return newInstance(sessionProvider.get(), userLiveLocationViewStateMapperProvider.get());
  }

  public static GetListOfUserLiveLocationUseCase_Factory create(Provider<Session> sessionProvider,
      Provider<UserLiveLocationViewStateMapper> userLiveLocationViewStateMapperProvider) {
    return new GetListOfUserLiveLocationUseCase_Factory(sessionProvider, userLiveLocationViewStateMapperProvider);
  }

  public static GetListOfUserLiveLocationUseCase newInstance(Session session,
      UserLiveLocationViewStateMapper userLiveLocationViewStateMapper) {
    return new GetListOfUserLiveLocationUseCase(session, userLiveLocationViewStateMapper);
  }
}
