/*
 * Builds ReAuthViewModel instances from an initial state supplied by the caller, plus a Session
 * and a Matrix taken from its providers on each get() call. Because get() takes the state as an
 * argument, this class does not implement a no-argument Dagger factory;
 * ReAuthViewModel_Factory_Impl adapts it to ReAuthViewModel.Factory instead.
 */
package im.vector.app.features.auth;

import org.gallarel.android.sdk.api.Matrix;

import javax.inject.Provider;

import org.gallarel.android.sdk.api.session.Session;

public final class ReAuthViewModel_Factory {
  private final Provider<Session> sessionProvider;

  private final Provider<Matrix> matrixProvider;

  public ReAuthViewModel_Factory(Provider<Session> sessionProvider,
      Provider<Matrix> matrixProvider) {
    this.sessionProvider = sessionProvider;
    this.matrixProvider = matrixProvider;
  }

  public ReAuthViewModel get(ReAuthState initialState) {
    return newInstance(initialState, sessionProvider.get(), matrixProvider.get());
  }

  public static ReAuthViewModel_Factory create(Provider<Session> sessionProvider,
      Provider<Matrix> matrixProvider) {
    return new ReAuthViewModel_Factory(sessionProvider, matrixProvider);
  }

  public static ReAuthViewModel newInstance(ReAuthState initialState, Session session,
      Matrix matrix) {
    return new ReAuthViewModel(initialState, session, matrix);
  }
}
