/*
 * Completion entry with a parameters string, whose description is held as an Int resource instead
 * of text.
 */
package app.composer

import com.fenlavel.features.room.conversation.CompletableType

data class TextWithDescriptionUIItem(
    override val completableField: String,
    override val type: CompletableType,
    val parameters: String,
    val descriptionResource: Int,
    override val matchText: String
) : CompletableUIItem()
