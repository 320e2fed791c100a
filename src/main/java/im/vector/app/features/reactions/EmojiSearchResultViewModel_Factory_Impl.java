/*
 * Adapts EmojiSearchResultViewModel_Factory to the view model's Factory interface.
 * create(initialState) forwards the caller's initial view state to the delegate's get, and the
 * static create wraps one such adapter in a provider that always returns that same instance.
 */
package im.vector.app.features.reactions;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

public final class EmojiSearchResultViewModel_Factory_Impl implements EmojiSearchResultViewModel.Factory {
  private final EmojiSearchResultViewModel_Factory delegateFactory;

  public EmojiSearchResultViewModel_Factory_Impl(
      EmojiSearchResultViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public EmojiSearchResultViewModel create(EmojiSearchResultViewState initialState) {
    // The initial state is passed through unchanged.
    return delegateFactory.get(initialState);
  }

  public static Provider<EmojiSearchResultViewModel.Factory> create(
      EmojiSearchResultViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new EmojiSearchResultViewModel_Factory_Impl(delegateFactory));
  }
}
