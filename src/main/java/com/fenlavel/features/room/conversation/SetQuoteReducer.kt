package com.fenlavel.features.room.conversation

import app.composer.ComposerMode
import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent

/**
 * Switches the composer to quoting the given event, keeping the current text.
 */
internal class SetQuoteReducer(private val timelineEvent: TimelineEvent) : (ComposerMode) -> ComposerMode {
    override
    fun invoke(state: ComposerMode): ComposerMode {
        // Keeps the current text but drops any event the previous mode referred to.
        return ComposerMode.Quote(timelineEvent, state.textFieldState)
    }
}
