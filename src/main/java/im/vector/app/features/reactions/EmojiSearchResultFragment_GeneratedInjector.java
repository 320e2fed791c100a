package im.vector.app.features.reactions;

/**
 * Implemented by its Hilt component: fills a EmojiSearchResultFragment's injected fields.
 */
public interface EmojiSearchResultFragment_GeneratedInjector {
  void injectEmojiSearchResultFragment(EmojiSearchResultFragment emojiSearchResultFragment);
}
