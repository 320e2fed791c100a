/*
 * Leaves the room named in a slash command, then refreshes and posts the result to the composer as
 * a view event.
 */
package com.fenlavel.features.room.conversation

import im.vector.app.features.command.ParsedCommand
import im.vector.app.features.home.room.detail.composer.MessageComposerViewEvents
import kotlinx.coroutines.CoroutineScope

public suspend fun CoroutineScope.leaveRoomSlashCommand(model: CompletableViewModel, parsedCommand: ParsedCommand) {
    try {
        // A command of another type fails this cast and is reported as an error event.
        model.session.roomService().leaveRoom((parsedCommand as ParsedCommand.LeaveRoom).roomId, null)
        model.refreshTrigger()
        model.viewEvents.post(MessageComposerViewEvents.SlashCommandResultOk(parsedCommand))
    } catch (error: Throwable) {
        model.viewEvents.post(MessageComposerViewEvents.SlashCommandResultError(error))
    }
}
