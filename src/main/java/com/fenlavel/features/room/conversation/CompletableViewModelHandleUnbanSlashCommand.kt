/*
 * Unbans a user with the given reason through moderation; a null moderation skips it.
 */
package com.fenlavel.features.room.conversation

import im.vector.app.features.command.ParsedCommand

internal suspend fun CompletableViewModel.handleUnbanSlashCommand(
    command: ParsedCommand.UnbanUser
) {
    moderation?.unban(command.userId, command.reason)
}
