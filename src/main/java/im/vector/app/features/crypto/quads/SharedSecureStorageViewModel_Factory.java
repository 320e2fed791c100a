/*
 * Builds SharedSecureStorageViewModel instances, each of which needs an initial state from the
 * caller plus three injected dependencies. The factory holds providers for string resources, the
 * session and the Matrix instance. get combines the caller's state with current values from those
 * providers. Because get takes an argument, SharedSecureStorageViewModel_Factory_Impl adapts this
 * class to the view model's own Factory interface.
 */
package im.vector.app.features.crypto.quads;

import javax.inject.Provider;

import org.gallarel.android.sdk.api.Matrix;

import im.vector.app.core.resources.StringProvider;

import org.gallarel.android.sdk.api.session.Session;

public final class SharedSecureStorageViewModel_Factory {
  private final Provider<StringProvider> stringProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<Matrix> matrixProvider;

  public SharedSecureStorageViewModel_Factory(Provider<StringProvider> stringProvider,
      Provider<Session> sessionProvider, Provider<Matrix> matrixProvider) {
    this.stringProvider = stringProvider;
    this.sessionProvider = sessionProvider;
    this.matrixProvider = matrixProvider;
  }

  /**
   * initialState comes from the caller rather than from a provider, and it is passed as the
   * constructor's first argument.
   */
  public SharedSecureStorageViewModel get(SharedSecureStorageViewState initialState) {
    return newInstance(initialState, stringProvider.get(), sessionProvider.get(), matrixProvider.get());
  }

  public static SharedSecureStorageViewModel_Factory create(Provider<StringProvider> stringProvider,
      Provider<Session> sessionProvider, Provider<Matrix> matrixProvider) {
    return new SharedSecureStorageViewModel_Factory(stringProvider, sessionProvider, matrixProvider);
  }

  public static SharedSecureStorageViewModel newInstance(SharedSecureStorageViewState initialState,
      StringProvider stringProvider, Session session, Matrix matrix) {
    return new SharedSecureStorageViewModel(initialState, stringProvider, session, matrix);
  }
}
