/*
 * Leaves a room for a part slash command: mediaProvider when no alias is given, otherwise the room
 * found through the alias's summary.
 */
package com.fenlavel.features.room.conversation

import im.vector.app.features.command.ParsedCommand

internal suspend fun CompletableViewModel.handlePartSlashCommand(
    command: ParsedCommand.PartRoom
) {
    val room = if (command.roomAlias == null) {
        mediaProvider
    } else {
        session.roomService().getRoomSummary(command.roomAlias)?.roomId?.let { session.roomService().getRoom(it) }
    }

    // An alias that resolves to no room leaves nothing.
    if (room != null) {
        session.roomService().leaveRoom(room.roomId, null)
    }
}
