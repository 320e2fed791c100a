/*
 * Builds a reply composer state for a timeline event from a reply action. When the action carries
 * no text, the current composer text is reused. The new text field state is pushed to the view
 * model's text updates before it is returned.
 */
package com.fenlavel.features.room.conversation

import android.text.SpannableString
import androidx.compose.ui.text.TextRange
import app.composer.ComposerMode
import app.composer.TextFieldState
import app.composer.TimelineAction
import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent

internal class SetAction7Lambda1(
    private val action: TimelineAction,
    private val model: BeeperMessageComposerViewModel,
    private val timelineEvent: TimelineEvent,
) : (ComposerMode) -> ComposerMode {
    override fun invoke(state: ComposerMode): ComposerMode {
        // The action must be a ReplyAction, or the cast throws.
        var text = ((action as TimelineAction.ReplyAction).text)
        // An empty reply text keeps what is already in the composer
        if (text.isEmpty()) {
            text = state.textFieldState.text
        }
        // The caret collapses at the end of the text, so a 5-character reply gets selection 5..5.
        val selection = TextRange(text.length, text.length)
        val fieldState = TextFieldState(
            text = SpannableString(text), selection = selection,
        )
        model.textUpdates.tryEmit(fieldState)
        return ComposerMode.Reply(timelineEvent, fieldState)
    }
}
