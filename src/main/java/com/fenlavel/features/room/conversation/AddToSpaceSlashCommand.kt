/*
 * Adds the current room to the space named by a slash command, refreshes the model, and posts
 * success or failure to the composer.
 */
package com.fenlavel.features.room.conversation

import im.vector.app.features.command.ParsedCommand
import im.vector.app.features.home.room.detail.composer.MessageComposerViewEvents
import kotlinx.coroutines.CoroutineScope

public suspend fun CoroutineScope.addToSpaceSlashCommand(model: CompletableViewModel, parsedCommand: ParsedCommand) {
    try {
        // If the space lookup yields null, addChild is skipped but success is still posted.
        model.spaceService.getSpaceRoom((parsedCommand as ParsedCommand.AddToSpace).spaceId)?.addChild(model.mediaProvider!!.roomId, null, null, false)
        model.refreshTrigger()
        model.viewEvents.post(MessageComposerViewEvents.SlashCommandResultOk(parsedCommand))
    } catch (failure: Throwable) {
        model.viewEvents.post(MessageComposerViewEvents.SlashCommandResultError(failure))
    }
}
