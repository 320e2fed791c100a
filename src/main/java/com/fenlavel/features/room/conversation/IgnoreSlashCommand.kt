/*
 * Adds the command's single user id to the session's ignored-user list.
 */
package com.fenlavel.features.room.conversation

import im.vector.app.features.command.ParsedCommand

public suspend fun ignoreSlashCommand(model: CompletableViewModel, ignore: ParsedCommand.IgnoreUser) {
    model.session.ignoredUsers().ignoreUsers(listOf(ignore.userId))
}
