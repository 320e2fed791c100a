/*
 * Adds or updates one media attachment in the composer. It matches by attachment data against the
 * images already held in Media mode. It then hands the view model one of three reducers: replace
 * the match, append a new item, or switch to Media mode with only this item.
 */
package com.fenlavel.features.room.conversation

import app.composer.ComposerMode
import app.composer.TimelineAction

internal class SetAction8Lambda(
    private val action: TimelineAction,
    private val model: BeeperMessageComposerViewModel,
) : (ComposerMode) -> Unit {
    override fun invoke(state: ComposerMode) {
        // The action must be an AppendOrUpdateMediaAction, or the cast throws.
        val media = ((action as TimelineAction.AppendOrUpdateMediaAction).media)
        val attachmentData = media.attachmentData
        if (state is ComposerMode.Media) {
            // Replace an existing entry for the same attachment, otherwise append
            val currentAttachment =
                state.images.firstOrNull { it.attachmentData == attachmentData }
            if (currentAttachment != null) {
                model.setState(SetAction8Lambda1(state, currentAttachment, media))
            } else {
                model.setState(SetAction8Lambda2(state, media))
            }
        } else {
            model.setState(SetAction8Lambda3(state, media))
        }
    }
}
