/*
 * Sets a message's text on its view, then lets each Markwon plugin run its after-set-text step.
 * TextMessage calls this on every AndroidView update.
 */
package im.vector.app.features.home.room.detail.timeline.item

import androidx.appcompat.widget.AppCompatTextView

internal class MessageTextItemTextMessage2(
        private val text: CharSequence,
        private val item: MessageTextItem,
) : (AppCompatTextView) -> Unit {
    override fun invoke(view: AppCompatTextView): Unit = with(view) {
        setTextWithEmojiSupport(this@MessageTextItemTextMessage2.text, item.bindingOptions)
        item.markwonPlugins?.forEach { it.afterSetText(this) }
    }
}
