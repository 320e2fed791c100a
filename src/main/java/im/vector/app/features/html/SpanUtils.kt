package im.vector.app.features.html

import app.di3.EmojiSpanifier

/**
 * Span helpers of the timeline and the message actions, on the app's emoji spanifier.
 */
class SpanUtils(private val emojiSpanifier: EmojiSpanifier)
