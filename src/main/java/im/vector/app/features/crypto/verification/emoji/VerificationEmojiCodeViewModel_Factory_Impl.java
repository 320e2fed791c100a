/*
 * Implements VerificationEmojiCodeViewModel.Factory by passing each initial state to the
 * delegate's get. The static create wraps a single adapter in an InstanceFactory, so its provider
 * returns that same adapter each time.
 */
package im.vector.app.features.crypto.verification.emoji;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

public final class VerificationEmojiCodeViewModel_Factory_Impl implements VerificationEmojiCodeViewModel.Factory {
  private final VerificationEmojiCodeViewModel_Factory delegateFactory;

  public VerificationEmojiCodeViewModel_Factory_Impl(
      VerificationEmojiCodeViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public VerificationEmojiCodeViewModel create(VerificationEmojiCodeViewState initialState) {
    return delegateFactory.get(initialState);
  }

  public static Provider<VerificationEmojiCodeViewModel.Factory> create(
      VerificationEmojiCodeViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new VerificationEmojiCodeViewModel_Factory_Impl(delegateFactory));
  }
}
