package im.vector.app.features.spaces.manage;

import javax.inject.Provider;

import org.gallarel.android.sdk.api.session.Session;

/**
 * Builds SpaceManageSharedViewModel from a SpaceManageViewState supplied by the caller plus a
 * Session fetched from the provider on every get call. newInstance takes both values directly and
 * does not use the provider.
 */
public final class SpaceManageSharedViewModel_Factory {
  private final Provider<Session> sessionProvider;

  public SpaceManageSharedViewModel_Factory(Provider<Session> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  public static SpaceManageSharedViewModel_Factory create(Provider<Session> sessionProvider) {
    return new SpaceManageSharedViewModel_Factory(sessionProvider);
  }

  public static SpaceManageSharedViewModel newInstance(SpaceManageViewState spaceManageViewState,
      Session session) {
    return new SpaceManageSharedViewModel(spaceManageViewState, session);
  }

  public SpaceManageSharedViewModel get(SpaceManageViewState spaceManageViewState) {
    return newInstance(spaceManageViewState, sessionProvider.get());
  }
}
