package im.vector.app.features.html

import android.text.Spanned
import android.text.style.ReplacementSpan
import app.di3.EmojiSpanifier
import im.vector.app.features.home.room.detail.timeline.item.BindingOptions

/**
 * Span helpers of the timeline and the message actions, on the app's emoji spanifier.
 */
class SpanUtils(private val emojiSpanifier: EmojiSpanifier) {

    /** How [text] may be set on its view: a text with a replacement span (a pill, redrawn once its avatar loads) is set directly. */
    fun getBindingOptions(text: CharSequence): BindingOptions =
            BindingOptions(canUseTextFuture = (text as? Spanned)?.getSpans(0, text.length, ReplacementSpan::class.java).isNullOrEmpty())
}
