/*
 * Builds AccountDataViewModel objects that need both a caller-supplied initial state and an
 * injected Session. get takes the state, pulls the Session from the stored provider, and passes
 * both to the constructor, state first. The class itself implements no factory interface.
 */
package im.vector.app.features.settings.devtools;

import javax.inject.Provider;

import org.gallarel.android.sdk.api.session.Session;

public final class AccountDataViewModel_Factory {
  private final Provider<Session> sessionProvider;

  public AccountDataViewModel_Factory(Provider<Session> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  public AccountDataViewModel get(AccountDataViewState initialState) {
    return newInstance(initialState, sessionProvider.get());
  }

  public static AccountDataViewModel_Factory create(Provider<Session> sessionProvider) {
    return new AccountDataViewModel_Factory(sessionProvider);
  }

  public static AccountDataViewModel newInstance(AccountDataViewState initialState,
      Session session) {
    return new AccountDataViewModel(initialState, session);
  }
}
