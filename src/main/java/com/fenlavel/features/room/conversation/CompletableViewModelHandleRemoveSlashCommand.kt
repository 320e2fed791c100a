/*
 * Removes a user with a reason through moderation, skipped when moderation is null.
 */
package com.fenlavel.features.room.conversation

import im.vector.app.features.command.ParsedCommand

internal suspend fun CompletableViewModel.handleRemoveSlashCommand(
    command: ParsedCommand.RemoveUser
) {
    moderation?.remove(command.userId, command.reason)
}
