/*
 * Builds a draft from the composer mode and hands it to the view model's action source. Only edit,
 * quote and reply drafts carry the target event id alongside the text.
 */
package com.fenlavel.features.room.conversation

import app.composer.ComposerMode
import app.composer.draft.DraftContent

/**
 * Saves the composer's current text as a draft that matches the composer mode.
 */
internal suspend fun saveTextDraftContent(model: BeeperMessageComposerViewModel, composerMode: ComposerMode) {
    // With no action source, nothing is saved and the function returns at once.
    val actionSource = model.actionSource ?: return

    // Voice and media modes are stored as regular drafts holding only the text, so reloading such
    // a draft gives back neither mode.
    when (composerMode) {
        is ComposerMode.Edit -> actionSource.saveDraft(
            DraftContent.Edit(
                composerMode.timelineEvent.eventId,
                composerMode.textFieldState.text.toString()
            )
        )

        is ComposerMode.Quote -> actionSource.saveDraft(
            DraftContent.Quote(
                composerMode.timelineEvent.eventId,
                composerMode.textFieldState.text.toString()
            )
        )

        is ComposerMode.Reply -> actionSource.saveDraft(
            DraftContent.Reply(
                composerMode.timelineEvent.eventId,
                composerMode.textFieldState.text.toString()
            )
        )

        is ComposerMode.Regular -> actionSource.saveDraft(
            DraftContent.Regular(composerMode.textFieldState.text.toString())
        )

        is ComposerMode.Voice -> actionSource.saveDraft(
            DraftContent.Regular(composerMode.textFieldState.text.toString())
        )

        is ComposerMode.Media -> actionSource.saveDraft(
            DraftContent.Regular(composerMode.textFieldState.text.toString())
        )
    }
}
