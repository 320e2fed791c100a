/*
 * Builds RoomDevToolViewModel instances that need an initial state supplied per call alongside
 * three injected services. The constructor only stores providers. get pulls an ErrorDescriber, a
 * StringProvider and a Session from them at call time and forwards all of them, with the caller's
 * state first, to newInstance, which invokes the view model constructor.
 */
package im.vector.app.features.devtools;

import app.errors.ErrorDescriber;

import javax.inject.Provider;

import im.vector.app.core.resources.StringProvider;

import org.gallarel.android.sdk.api.session.Session;

public final class RoomDevToolViewModel_Factory {
  private final Provider<ErrorDescriber> errorFormatterProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<Session> sessionProvider;

  public RoomDevToolViewModel_Factory(Provider<ErrorDescriber> errorFormatterProvider,
      Provider<StringProvider> stringProvider, Provider<Session> sessionProvider) {
    this.errorFormatterProvider = errorFormatterProvider;
    this.stringProvider = stringProvider;
    this.sessionProvider = sessionProvider;
  }

  /**
   * Not a no-argument factory: the initial state cannot come from the dependency graph, so the
   * caller passes it here, and each call builds a new view model.
   */
  public RoomDevToolViewModel get(RoomDevToolViewState initialState) {
    return newInstance(initialState, errorFormatterProvider.get(), stringProvider.get(), sessionProvider.get());
  }

  public static RoomDevToolViewModel_Factory create(Provider<ErrorDescriber> errorFormatterProvider,
      Provider<StringProvider> stringProvider, Provider<Session> sessionProvider) {
    return new RoomDevToolViewModel_Factory(errorFormatterProvider, stringProvider, sessionProvider);
  }

  public static RoomDevToolViewModel newInstance(RoomDevToolViewState initialState,
      ErrorDescriber errorFormatter, StringProvider stringProvider, Session session) {
    return new RoomDevToolViewModel(initialState, errorFormatter, stringProvider, session);
  }
}
