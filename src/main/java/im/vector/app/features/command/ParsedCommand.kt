package im.vector.app.features.command

import org.gallarel.android.sdk.api.session.identity.ThreePid

/**
 * What the composer's text means once parsed: a command with its arguments, a plain message, or an error.
 */
sealed interface ParsedCommand {
    // Not a command: the text is sent as it is.
    data class SendPlainText(val message: CharSequence) : ParsedCommand

    // A command with missing or wrong arguments.
    data class ErrorSyntax(val command: Command) : ParsedCommand

    // A word starting with "/" that is no known command.
    data class ErrorUnknownSlashCommand(val slashCommand: String) : ParsedCommand

    data class Invite(val userId: String, val reason: String?) : ParsedCommand
    data class Invite3Pid(val threePid: ThreePid) : ParsedCommand
    data class JoinRoom(val roomAlias: String, val reason: String?) : ParsedCommand
    data class PartRoom(val roomAlias: String?) : ParsedCommand
    data class BanUser(val userId: String, val reason: String?) : ParsedCommand
    data class UnbanUser(val userId: String, val reason: String?) : ParsedCommand
    data class RemoveUser(val userId: String, val reason: String?) : ParsedCommand
    data class IgnoreUser(val userId: String) : ParsedCommand
    data class UnignoreUser(val userId: String) : ParsedCommand
    data class ChangeTopic(val topic: String) : ParsedCommand
    data class ChangeRoomName(val name: String) : ParsedCommand
    data class ChangeDisplayName(val displayName: String) : ParsedCommand
    data class ChangeDisplayNameForRoom(val displayName: String) : ParsedCommand
    data class ChangeRoomAvatar(val url: String) : ParsedCommand
    data class ChangeAvatarForRoom(val url: String) : ParsedCommand
    data class CreateSpace(val name: String, val invitees: List<String>) : ParsedCommand
    data class AddToSpace(val spaceId: String) : ParsedCommand
    data class JoinSpace(val spaceIdOrAlias: String) : ParsedCommand
    data class LeaveRoom(val roomId: String) : ParsedCommand
}
