/*
 * Completion entry for an emoji, which adds the typeface to draw it with, plus its name and
 * keyword.
 */
package app.composer

import android.graphics.Typeface
import com.fenlavel.features.room.conversation.CompletableType

data class EmojiCompletableUIItem(
    override val completableField: String,
    override val type: CompletableType,
    val typeface: Typeface,
    val name: String,
    val keyword: String,
    override val matchText: String
) : CompletableUIItem()
