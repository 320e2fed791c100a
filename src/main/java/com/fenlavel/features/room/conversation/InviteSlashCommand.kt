/*
 * Invites the command's user with its reason, and is skipped when moderation is null.
 */
package com.fenlavel.features.room.conversation

import im.vector.app.features.command.ParsedCommand

public suspend fun inviteSlashCommand(model: CompletableViewModel, invite: ParsedCommand.Invite) {
    model.moderation?.invite(invite.userId, invite.reason)
}
