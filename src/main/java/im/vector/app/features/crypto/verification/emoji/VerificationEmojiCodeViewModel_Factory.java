/*
 * Builds VerificationEmojiCodeViewModel instances from a caller-supplied initial view state and a
 * Session taken from the provider. Unlike the troubleshoot view model factory, this one does no
 * member injection after construction, so the constructor receives everything it gets.
 */
package im.vector.app.features.crypto.verification.emoji;

import javax.inject.Provider;

import org.gallarel.android.sdk.api.session.Session;

public final class VerificationEmojiCodeViewModel_Factory {
  private final Provider<Session> sessionProvider;

  public VerificationEmojiCodeViewModel_Factory(Provider<Session> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  public static VerificationEmojiCodeViewModel_Factory create(Provider<Session> sessionProvider) {
    return new VerificationEmojiCodeViewModel_Factory(sessionProvider);
  }

  public static VerificationEmojiCodeViewModel newInstance(
      VerificationEmojiCodeViewState initialState, Session session) {
    return new VerificationEmojiCodeViewModel(initialState, session);
  }

  /**
   * Asks the provider for a Session on every call, and each call returns a new view model.
   */
  public VerificationEmojiCodeViewModel get(VerificationEmojiCodeViewState initialState) {
    return newInstance(initialState, sessionProvider.get());
  }
}
