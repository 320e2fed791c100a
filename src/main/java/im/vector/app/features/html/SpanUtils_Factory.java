/*
 * Dagger factory producing SpanUtils from a single EmojiSpanifier, which is fetched from its
 * provider on each get() call.
 */
package im.vector.app.features.html;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.di3.EmojiSpanifier;

public final class SpanUtils_Factory implements Factory<SpanUtils> {
  private final Provider<EmojiSpanifier> emojiSpanifyProvider;

  public SpanUtils_Factory(Provider<EmojiSpanifier> emojiSpanifyProvider) {
    this.emojiSpanifyProvider = emojiSpanifyProvider;
  }

  @Override
  public SpanUtils get() {
    return newInstance(emojiSpanifyProvider.get());
  }

  public static SpanUtils_Factory create(javax.inject.Provider<EmojiSpanifier> emojiSpanifyProvider) {
    return new SpanUtils_Factory(emojiSpanifyProvider);
  }

  /**
   * Direct construction path for callers that already hold an EmojiSpanifier.
   */
  public static SpanUtils newInstance(EmojiSpanifier emojiSpanifier) {
    return new SpanUtils(emojiSpanifier);
  }
}
