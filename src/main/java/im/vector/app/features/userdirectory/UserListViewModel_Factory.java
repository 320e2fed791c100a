/*
 * Builds UserListViewModel objects by combining a caller-supplied initial view state with a
 * Session taken from the injected provider. The session provider is read on every get call, so
 * each view model receives whatever Session the provider yields at that moment.
 */
package im.vector.app.features.userdirectory;

import javax.inject.Provider;

import org.gallarel.android.sdk.api.session.Session;

public final class UserListViewModel_Factory {
  private final Provider<Session> sessionProvider;

  public UserListViewModel_Factory(Provider<Session> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  public UserListViewModel get(UserListViewState initialState) {
    return newInstance(initialState, sessionProvider.get());
  }

  public static UserListViewModel_Factory create(Provider<Session> sessionProvider) {
    return new UserListViewModel_Factory(sessionProvider);
  }

  public static UserListViewModel newInstance(UserListViewState initialState, Session session) {
    return new UserListViewModel(initialState, session);
  }
}
