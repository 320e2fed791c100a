package im.vector.app.features.reactions.widget

import android.content.Context
import android.util.AttributeSet
import app.di3.EmojiSpanifier
import im.vector.app.core.di.ActiveSessionHolder

/**
 * A reaction under a message: its emoji and how many reacted with it.
 */
class ReactionButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : Hilt_ReactionButton(context, attrs, defStyleAttr) {

    lateinit var activeSessionHolder: ActiveSessionHolder
    lateinit var emojiSpanify: EmojiSpanifier
}
