/*
 * Builds UserColorAccountDataViewModel instances from an EmptyState given by the caller, plus a
 * session and a MatrixItemColorProvider taken from providers. get resolves both providers on each
 * call and passes everything to newInstance, which calls the constructor.
 */
package im.vector.app.features.home;

import im.vector.app.features.home.room.detail.timeline.helper.MatrixItemColorProvider;

import javax.inject.Provider;

import app.chat.ui.EmptyState;

import org.gallarel.android.sdk.api.session.Session;

public final class UserColorAccountDataViewModel_Factory {
  private final Provider<Session> sessionProvider;

  private final Provider<MatrixItemColorProvider> matrixItemColorProvider;

  public UserColorAccountDataViewModel_Factory(Provider<Session> sessionProvider,
      Provider<MatrixItemColorProvider> matrixItemColorProvider) {
    this.sessionProvider = sessionProvider;
    this.matrixItemColorProvider = matrixItemColorProvider;
  }

  /**
   * The caller's state goes first, unchanged, and both providers are queried again for each view
   * model built.
   */
  public UserColorAccountDataViewModel get(EmptyState initialState) {
    return newInstance(initialState, sessionProvider.get(), matrixItemColorProvider.get());
  }

  public static UserColorAccountDataViewModel_Factory create(Provider<Session> sessionProvider,
      Provider<MatrixItemColorProvider> matrixItemColorProvider) {
    return new UserColorAccountDataViewModel_Factory(sessionProvider, matrixItemColorProvider);
  }

  /**
   * The parameter order mirrors the view model constructor, which get depends on by position.
   */
  public static UserColorAccountDataViewModel newInstance(
      EmptyState initialState, Session session,
      MatrixItemColorProvider matrixItemColorProvider) {
    return new UserColorAccountDataViewModel(initialState, session, matrixItemColorProvider);
  }
}
