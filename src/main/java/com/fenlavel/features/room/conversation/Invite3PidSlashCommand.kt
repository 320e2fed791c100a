/*
 * Invites a third-party identifier to the room, and is skipped when no moderation object exists.
 */
package com.fenlavel.features.room.conversation

import im.vector.app.features.command.ParsedCommand

public suspend fun invite3PidSlashCommand(model: CompletableViewModel, invite: ParsedCommand.Invite3Pid) {
    model.moderation?.inviteThreePid(invite.threePid)
}
