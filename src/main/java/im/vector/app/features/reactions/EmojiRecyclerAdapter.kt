package im.vector.app.features.reactions

/**
 * Shows the emoji set, by category, in the reaction picker's chooser.
 */
class EmojiRecyclerAdapter
