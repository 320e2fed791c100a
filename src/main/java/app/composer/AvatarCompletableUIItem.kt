/*
 * Holds one avatar-style autocomplete entry, adding display, avatar and ID data to the shared
 * completable fields.
 */
package app.composer

import com.fenlavel.features.room.conversation.CompletableType

data class AvatarCompletableUIItem(
    override val completableField: String,
    override val type: CompletableType,
    val subName: String,
    val avatarUrl: String?,
    val firstLetter: Char,
    override val matchText: String,
    val matrixId: String
) : CompletableUIItem()
