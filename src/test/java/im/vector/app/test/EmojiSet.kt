package im.vector.app.test

import android.content.Context
import android.graphics.drawable.ColorDrawable
import com.vanniktech.emoji.Emoji
import com.vanniktech.emoji.EmojiAndroidProvider
import com.vanniktech.emoji.EmojiCategory
import com.vanniktech.emoji.EmojiManager

/** Installs a one-emoji set: the composer's emoji popup needs one, and the tree installs none (no emoji set is served here). */
fun installOneEmojiSet() = EmojiManager.install(object : EmojiAndroidProvider {
    override fun getIcon(emojiCategory: EmojiCategory) = android.R.drawable.star_on
    override fun getDrawable(emoji: Emoji, context: Context) = ColorDrawable()
    override val categories = arrayOf<EmojiCategory>(object : EmojiCategory {
        override val categoryNames = mapOf("en" to "Smileys")
        override val emojis = listOf<Emoji>(object : Emoji by unimplemented<Emoji>() {
            override val unicode = "\uD83D\uDE00"
            override val shortcodes = listOf("grinning")
            override val variants = emptyList<Emoji>()
            override val isDuplicate = false
        })
    })
    override fun release() = Unit
})
