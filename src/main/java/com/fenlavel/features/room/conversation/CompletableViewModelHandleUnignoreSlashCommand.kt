/*
 * Removes the command's user from the session's ignored users, passed as a one-element list.
 */
package com.fenlavel.features.room.conversation

import im.vector.app.features.command.ParsedCommand

internal suspend fun CompletableViewModel.handleUnignoreSlashCommand(
    command: ParsedCommand.UnignoreUser
) {
    session.ignoredUsers().removeIgnoredUsers(listOf(command.userId))
}
