/*
 * Completion entry for plain text, which adds a subtitle and a description string to the shared
 * fields.
 */
package app.composer

import com.fenlavel.features.room.conversation.CompletableType

data class TextCompletableUIItem(
    override val completableField: String,
    override val type: CompletableType,
    val subtitle: String,
    val description: String,
    override val matchText: String
) : CompletableUIItem()
