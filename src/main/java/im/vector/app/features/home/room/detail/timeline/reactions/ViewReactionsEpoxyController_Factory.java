/*
 * Builds ViewReactionsEpoxyController instances from two providers, one for a StringProvider and
 * one for an EmojiSpanifier. get fetches a value from each provider on every call and passes both
 * to newInstance, which calls the constructor in that order. The static create only keeps the
 * providers.
 */
package im.vector.app.features.home.room.detail.timeline.reactions;

import javax.inject.Provider;

import app.di3.EmojiSpanifier;

import dagger.internal.Factory;

import im.vector.app.core.resources.StringProvider;

public final class ViewReactionsEpoxyController_Factory implements Factory<ViewReactionsEpoxyController> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<EmojiSpanifier> emojiSpanifyProvider;

  public ViewReactionsEpoxyController_Factory(Provider<StringProvider> stringProvider,
      Provider<EmojiSpanifier> emojiSpanifyProvider) {
    this.stringProvider = stringProvider;
    this.emojiSpanifyProvider = emojiSpanifyProvider;
  }

  @Override
  public ViewReactionsEpoxyController get() {
    // Both arguments are fetched on each call, so the providers' bindings decide whether instances
    // share them.
    return newInstance(stringProvider.get(), emojiSpanifyProvider.get());
  }

  public static ViewReactionsEpoxyController_Factory create(
      Provider<StringProvider> stringProvider, Provider<EmojiSpanifier> emojiSpanifyProvider) {
    return new ViewReactionsEpoxyController_Factory(stringProvider, emojiSpanifyProvider);
  }

  public static ViewReactionsEpoxyController newInstance(StringProvider stringProvider,
      EmojiSpanifier emojiSpanify) {
    return new ViewReactionsEpoxyController(stringProvider, emojiSpanify);
  }
}
