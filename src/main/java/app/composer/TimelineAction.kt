/*
 * Models the composer's timeline modes as a closed set: plain, edit, reply and quote keyed by a
 * related event ID, plus media add, update and remove actions.
 */
package app.composer

import android.text.SpannableString
import app.chat.ui.ComposerMedia

sealed interface TimelineAction {
    object NoAction : TimelineAction

    data class EditAction(
        val relatedEventId: String,
    ) : TimelineAction

    /**
     * Text defaults to an empty SpannableString when the reply starts with no draft.
     */
    data class ReplyAction(
        val relatedEventId: String,
        val text: SpannableString = SpannableString("")
    ) : TimelineAction

    data class RegularAction(
        val text: SpannableString = SpannableString("")
    ) : TimelineAction

    data class AppendOrUpdateMediaAction(
        val media: ComposerMedia
    ) : TimelineAction

    data class RemoveMediaAction(
        val media: ComposerMedia
    ) : TimelineAction

    /**
     * Carries no fields, so its equals treats every MediaAction instance as equal, matching the
     * shared hash.
     */
    class MediaAction : TimelineAction {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is MediaAction
        }

        // Text and media are always null, so every instance shares one hash.
        override fun hashCode(): Int = javaClass.hashCode()

        override fun toString(): String = "MediaAction(text=null, media=null)"
    }

    data class QuoteAction(
        val relatedEventId: String,
    ) : TimelineAction
}
