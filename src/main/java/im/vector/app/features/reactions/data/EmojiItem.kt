package im.vector.app.features.reactions.data

/**
 * One emoji of the emoji data: its name, the characters that draw it and the words it is searched by.
 */
data class EmojiItem(
        val name: String,
        val unicode: String,
        val keywords: List<String> = emptyList()
)
