/*
 * Builds poll-creation view models, which need an initial state known only at runtime alongside an
 * injected Session. Unlike the other factories it does not implement Factory: get takes the state
 * as an argument and resolves the session provider on each call.
 */
package im.vector.app.features.poll.create;

import javax.inject.Provider;

import org.gallarel.android.sdk.api.session.Session;

public final class CreatePollViewModel_Factory {
  private final Provider<Session> sessionProvider;

  public CreatePollViewModel_Factory(Provider<Session> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  public CreatePollViewModel get(CreatePollViewState initialState) {
    return newInstance(initialState, sessionProvider.get());
  }

  public static CreatePollViewModel_Factory create(Provider<Session> sessionProvider) {
    return new CreatePollViewModel_Factory(sessionProvider);
  }

  public static CreatePollViewModel newInstance(CreatePollViewState initialState, Session session) {
    return new CreatePollViewModel(initialState, session);
  }
}
