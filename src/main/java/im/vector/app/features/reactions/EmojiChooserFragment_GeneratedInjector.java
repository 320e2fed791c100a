package im.vector.app.features.reactions;

/**
 * Implemented by its Hilt component: fills a EmojiChooserFragment's injected fields.
 */
public interface EmojiChooserFragment_GeneratedInjector {
  void injectEmojiChooserFragment(EmojiChooserFragment emojiChooserFragment);
}
