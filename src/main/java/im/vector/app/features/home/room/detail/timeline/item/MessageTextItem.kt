package im.vector.app.features.home.room.detail.timeline.item

import android.text.Spanned
import android.text.style.ClickableSpan
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.PrecomputedTextCompat
import androidx.core.widget.TextViewCompat

/**
 * A null sequence always takes the direct path, which clears the view's text.
 */
fun AppCompatTextView.setTextWithEmojiSupport(sequence: CharSequence?, options: BindingOptions?) {
    // Text with clickable spans is set directly instead of being precomputed
    if (options?.canUseTextFuture == true && sequence != null && ((sequence as? Spanned)?.nextSpanTransition(0, sequence.length, ClickableSpan::class.java) ?: sequence.length) >= sequence.length) {
        val params = TextViewCompat.getTextMetricsParams(this)
        val textFuture = PrecomputedTextCompat.getTextFuture(sequence, params, null)
        setTextFuture(textFuture)
    } else {
        // Dropping any pending future keeps an earlier precomputed text from replacing this one.
        setTextFuture(null)
        setText(sequence)
    }
}
