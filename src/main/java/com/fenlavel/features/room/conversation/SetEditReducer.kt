/*
 * A reducer that ignores the incoming composer state.
 */
package com.fenlavel.features.room.conversation

import app.composer.ComposerMode
import app.composer.TextFieldState
import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent

/**
 * Switches the composer to editing the given event.
 */
internal class SetEditReducer(
    private val timelineEvent: TimelineEvent,
    private val newTextFieldState: TextFieldState,
) : (ComposerMode) -> ComposerMode {
    override
    fun invoke(state: ComposerMode): ComposerMode {
        // The old mode and its text are dropped; only the given event and text field state carry
        // over.
        return ComposerMode.Edit(timelineEvent, newTextFieldState)
    }
}
