package im.vector.app.features.poll.create;

import javax.inject.Provider;

import y10.d_2;

/**
 * Not a plain provider. get() needs the caller's initial view state, and only the session is
 * injected.
 */
public final class CreatePollViewModel_Factory {
  private final Provider<d_2> sessionProvider;

  public CreatePollViewModel_Factory(Provider<d_2> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  public CreatePollViewModel get(CreatePollViewState initialState) {
    return newInstance(initialState, sessionProvider.get());
  }

  public static CreatePollViewModel_Factory create(Provider<d_2> sessionProvider) {
    return new CreatePollViewModel_Factory(sessionProvider);
  }

  public static CreatePollViewModel newInstance(CreatePollViewState initialState, d_2 session) {
    return new CreatePollViewModel(initialState, session);
  }
}
