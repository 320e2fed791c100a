/*
 * Builds VerificationChooseMethodViewModel from an initial view state supplied by the caller and a
 * Session taken from a Provider. The class implements no interface itself;
 * VerificationChooseMethodViewModel_Factory_Impl reaches it through get.
 */
package im.vector.app.features.crypto.verification.choose;

import javax.inject.Provider;

import org.gallarel.android.sdk.api.session.Session;

public final class VerificationChooseMethodViewModel_Factory {
  private final Provider<Session> sessionProvider;

  public VerificationChooseMethodViewModel_Factory(Provider<Session> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  /**
   * The state arrives with each call, while the Session is asked from the Provider on every call.
   * As a result, each call returns a new ViewModel.
   */
  public VerificationChooseMethodViewModel get(VerificationChooseMethodViewState initialState) {
    return newInstance(initialState, sessionProvider.get());
  }

  public static VerificationChooseMethodViewModel_Factory create(
      Provider<Session> sessionProvider) {
    return new VerificationChooseMethodViewModel_Factory(sessionProvider);
  }

  public static VerificationChooseMethodViewModel newInstance(
      VerificationChooseMethodViewState initialState, Session session) {
    return new VerificationChooseMethodViewModel(initialState, session);
  }
}
