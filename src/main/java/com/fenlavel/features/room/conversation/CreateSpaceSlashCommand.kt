/*
 * Creates a space from a slash command's name and invitees, adds the current room as its child,
 * then refreshes and posts the result.
 */
package com.fenlavel.features.room.conversation

import space.CreateSpaceRequest
import im.vector.app.features.command.ParsedCommand
import im.vector.app.features.home.room.detail.composer.MessageComposerViewEvents
import kotlinx.coroutines.CoroutineScope

public suspend fun CoroutineScope.createSpaceSlashCommand(model: CompletableViewModel, parsedCommand: ParsedCommand) {
    // Anything thrown here, whether from the casts, the non-null assertion or the space service,
    // is caught and posted as an error event.
    try {
        val request = CreateSpaceRequest()
            .apply {
                name = (parsedCommand as ParsedCommand.CreateSpace).name
                invitees.addAll((parsedCommand as ParsedCommand.CreateSpace).invitees)
            }
        val spaceId = model.spaceService.createSpace(request)
        // The new id is looked up again, and if that yields null no child is added yet success is
        // still posted.
        model.spaceService.getSpaceRoom(spaceId)?.addChild(model.mediaProvider!!.roomId, null, null, true)
        model.refreshTrigger()
        model.viewEvents.post(MessageComposerViewEvents.SlashCommandResultOk(parsedCommand))
    } catch (exception: Throwable) {
        model.viewEvents.post(MessageComposerViewEvents.SlashCommandResultError(exception))
    }
}
