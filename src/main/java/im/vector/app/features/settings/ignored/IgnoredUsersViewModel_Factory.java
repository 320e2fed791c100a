/*
 * Builds IgnoredUsersViewModel instances that need an initial state known only at call time plus
 * an injected Session; it does not implement the Factory interface, so the state goes straight to
 * get.
 */
package im.vector.app.features.settings.ignored;

import javax.inject.Provider;

import org.gallarel.android.sdk.api.session.Session;

public final class IgnoredUsersViewModel_Factory {
  private final Provider<Session> sessionProvider;

  public IgnoredUsersViewModel_Factory(Provider<Session> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  public IgnoredUsersViewModel get(IgnoredUsersViewState initialState) {
    // The session is fetched from the provider anew on each call.
    return newInstance(initialState, sessionProvider.get());
  }

  public static IgnoredUsersViewModel_Factory create(Provider<Session> sessionProvider) {
    return new IgnoredUsersViewModel_Factory(sessionProvider);
  }

  public static IgnoredUsersViewModel newInstance(IgnoredUsersViewState initialState,
      Session session) {
    return new IgnoredUsersViewModel(initialState, session);
  }
}
