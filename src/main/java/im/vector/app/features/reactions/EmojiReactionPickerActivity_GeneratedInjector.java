package im.vector.app.features.reactions;

/**
 * Implemented by its Hilt component: fills a EmojiReactionPickerActivity's injected fields.
 */
public interface EmojiReactionPickerActivity_GeneratedInjector {
  void injectEmojiReactionPickerActivity(EmojiReactionPickerActivity emojiReactionPickerActivity);
}
