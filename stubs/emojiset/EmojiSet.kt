// Stand-in for an emoji set library of vanniktech's Emoji (no provider library is served on Maven Central): a few
// smileys in one category, each drawn as a plain placeholder, so that the composer's emoji popup can open.
package emojiset

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.vanniktech.emoji.Emoji
import com.vanniktech.emoji.EmojiAndroidProvider
import com.vanniktech.emoji.EmojiCategory
import kotlinx.parcelize.Parcelize

@Parcelize
data class SetEmoji(override val unicode: String, override val shortcodes: List<String>) : Emoji {
    override val variants: List<Emoji> get() = emptyList()
    override val base: Emoji get() = this
    override val isDuplicate: Boolean get() = false
}

class EmojiSet : EmojiAndroidProvider {
    override val categories: Array<EmojiCategory> = arrayOf(object : EmojiCategory {
        override val categoryNames = mapOf("en" to "Smileys")
        override val emojis: List<Emoji> = listOf(
                SetEmoji("\uD83D\uDE00", listOf("grinning")), SetEmoji("\uD83D\uDE02", listOf("joy")),
                SetEmoji("\uD83D\uDE0A", listOf("blush")), SetEmoji("\uD83D\uDE22", listOf("cry")))
    })

    override fun getIcon(emojiCategory: EmojiCategory) = android.R.drawable.star_on
    override fun getDrawable(emoji: Emoji, context: Context) = ColorDrawable(Color.YELLOW)
    override fun release() = Unit
}
