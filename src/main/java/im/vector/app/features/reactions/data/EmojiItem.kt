package im.vector.app.features.reactions.data

/**
 * One emoji of the emoji data: its name and the characters that draw it.
 */
data class EmojiItem(
        val name: String,
        val unicode: String
)
