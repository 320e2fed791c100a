/*
 * Joins the room named by a join slash command and posts an error event if the join throws.
 * Otherwise it posts a success event with the room id looked up from the alias.
 */
package com.fenlavel.features.room.conversation

import im.vector.app.features.command.ParsedCommand
import im.vector.app.features.home.room.detail.composer.MessageComposerViewEvents

internal suspend fun CompletableViewModel.handleJoinToAnotherRoomSlashCommand(
    command: ParsedCommand.JoinRoom
) {
    try {
        session.roomService().joinRoom(command.roomAlias, command.reason, emptyList())
    } catch (failure: Throwable) {
        viewEvents.post(MessageComposerViewEvents.SlashCommandResultError(failure))
        return
    }

    // No success event is posted when the alias has no summary or room id.
    session.roomService().getRoomSummary(command.roomAlias)?.roomId?.also { roomId ->
        viewEvents.post(MessageComposerViewEvents.JoinRoomCommandSuccess(roomId))
    }
}
