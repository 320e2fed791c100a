/*
 * Turns composer text into a ParsedCommand in one pass. Plain or escaped text returns early.
 * Otherwise the trimmed text is split on runs of whitespace, the first word picks a Command, and a
 * branch for that command checks the words after it. Reasons, topics and names are cut from the
 * remaining text as typed instead of being rejoined from the split words, so their inner spacing
 * survives. Every error comes back as a value, never as an exception.
 */
package im.vector.app.features.command

import android.util.Patterns
import org.gallarel.android.sdk.api.session.identity.ThreePid
import javax.inject.Inject

/**
 * Reads the composer's text: a text that starts with "/" and a known command word is that command with its
 * arguments; "//" escapes a leading slash; anything else is plain text.
 */
class CommandParser @Inject constructor() {

    fun parseSlashCommand(textMessage: CharSequence): ParsedCommand {
        // Text that doesn't start with "/" is returned as it is, without trimming.
        if (!textMessage.startsWith("/")) return ParsedCommand.SendPlainText(textMessage)
        // "//text" sends "/text" as a message.
        if (textMessage.startsWith("//")) return ParsedCommand.SendPlainText(textMessage.substring(1))

        val text = textMessage.toString().trim()
        // words is never empty, because the trimmed text still starts with "/", so first() below
        // can't fail. "/" alone yields the word "/" and an unknown-command error.
        val words = text.split(WHITESPACE).filter { it.isNotEmpty() }
        val slashCommand = words.first()
        val args = words.drop(1)
        // The text after the command word, as typed.
        val rest = text.substring(slashCommand.length).trim()
        // For example, "/Ban @a:x spam" picks BAN_USER, while "/foo bar" gives
        // ErrorUnknownSlashCommand("/foo").
        val command = Command.values().firstOrNull { it.matches(slashCommand) }
                ?: return ParsedCommand.ErrorUnknownSlashCommand(slashCommand)

        return when (command) {
            Command.INVITE -> {
                // For example, "/invite @bob:x.org see you" gives Invite("@bob:x.org", "see you").
                // An e-mail target gives Invite3Pid and drops any reason.
                val target = args.firstOrNull() ?: return ParsedCommand.ErrorSyntax(command)
                when {
                    isUserId(target) -> ParsedCommand.Invite(target, reasonAfter(rest, target))
                    Patterns.EMAIL_ADDRESS.matcher(target).matches() -> ParsedCommand.Invite3Pid(ThreePid.Email(target))
                    else -> ParsedCommand.ErrorSyntax(command)
                }
            }
            Command.JOIN_ROOM -> withRoomAlias(command, args) { ParsedCommand.JoinRoom(it, reasonAfter(rest, it)) }
            // Only the first argument is checked; any words after a valid alias are ignored.
            Command.PART -> when {
                args.isEmpty() -> ParsedCommand.PartRoom(null)
                isRoomAlias(args[0]) -> ParsedCommand.PartRoom(args[0])
                else -> ParsedCommand.ErrorSyntax(command)
            }
            // For example, "/ban @a:x  too  noisy" gives the reason "too  noisy" with its spacing
            // kept, and "/ban @a:x" gives a null reason.
            Command.BAN_USER -> withUserId(command, args) { ParsedCommand.BanUser(it, reasonAfter(rest, it)) }
            Command.UNBAN_USER -> withUserId(command, args) { ParsedCommand.UnbanUser(it, reasonAfter(rest, it)) }
            Command.REMOVE_USER -> withUserId(command, args) { ParsedCommand.RemoveUser(it, reasonAfter(rest, it)) }
            // exactArgs = 1 makes any trailing word a syntax error, as in "/ignore @a:x now".
            Command.IGNORE_USER -> withUserId(command, args, exactArgs = 1) { ParsedCommand.IgnoreUser(it) }
            Command.UNIGNORE_USER -> withUserId(command, args, exactArgs = 1) { ParsedCommand.UnignoreUser(it) }
            Command.TOPIC -> withText(command, rest) { ParsedCommand.ChangeTopic(it) }
            Command.ROOM_NAME -> withText(command, rest) { ParsedCommand.ChangeRoomName(it) }
            Command.CHANGE_DISPLAY_NAME -> withText(command, rest) { ParsedCommand.ChangeDisplayName(it) }
            Command.CHANGE_DISPLAY_NAME_FOR_ROOM -> withText(command, rest) { ParsedCommand.ChangeDisplayNameForRoom(it) }
            Command.ROOM_AVATAR -> withMxcUrl(command, args) { ParsedCommand.ChangeRoomAvatar(it) }
            Command.CHANGE_AVATAR_FOR_ROOM -> withMxcUrl(command, args) { ParsedCommand.ChangeAvatarForRoom(it) }
            // The first word is the name, so a name can't hold spaces. The later words become
            // invitees without any user-id check.
            Command.CREATE_SPACE -> if (args.isEmpty()) {
                ParsedCommand.ErrorSyntax(command)
            } else {
                ParsedCommand.CreateSpace(args[0], args.drop(1))
            }
            // Needs exactly one argument; its form isn't checked.
            Command.ADD_TO_SPACE -> withSingleArg(command, args) { ParsedCommand.AddToSpace(it) }
            Command.JOIN_SPACE -> withSingleArg(command, args) { ParsedCommand.JoinSpace(it) }
            Command.LEAVE_ROOM -> withSingleArg(command, args) { ParsedCommand.LeaveRoom(it) }
        }
    }

    private fun isUserId(value: String) = value.startsWith("@") && value.contains(":")

    private fun isRoomAlias(value: String) = (value.startsWith("#") || value.startsWith("!")) && value.contains(":")

    /** The text after [argument], or null when there is none. */
    private fun reasonAfter(rest: String, argument: String) = rest.substring(argument.length).trim().ifEmpty { null }

    /**
     * The first argument must look like a user id, and when exactArgs is given, the number of
     * arguments must equal it too.
     */
    private inline fun withUserId(command: Command, args: List<String>, exactArgs: Int? = null, build: (String) -> ParsedCommand): ParsedCommand {
        val userId = args.firstOrNull()
        if (userId == null || !isUserId(userId) || (exactArgs != null && args.size != exactArgs)) return ParsedCommand.ErrorSyntax(command)
        return build(userId)
    }

    private inline fun withRoomAlias(command: Command, args: List<String>, build: (String) -> ParsedCommand): ParsedCommand {
        val alias = args.firstOrNull()
        if (alias == null || !isRoomAlias(alias)) return ParsedCommand.ErrorSyntax(command)
        return build(alias)
    }

    private inline fun withText(command: Command, rest: String, build: (String) -> ParsedCommand): ParsedCommand {
        return if (rest.isEmpty()) ParsedCommand.ErrorSyntax(command) else build(rest)
    }

    private inline fun withMxcUrl(command: Command, args: List<String>, build: (String) -> ParsedCommand): ParsedCommand {
        val url = args.singleOrNull()
        return if (url == null || !url.startsWith("mxc://")) ParsedCommand.ErrorSyntax(command) else build(url)
    }

    private inline fun withSingleArg(command: Command, args: List<String>, build: (String) -> ParsedCommand): ParsedCommand {
        val arg = args.singleOrNull() ?: return ParsedCommand.ErrorSyntax(command)
        return build(arg)
    }

    private companion object {
        /**
         * Any run of whitespace, newlines included, separates words.
         */
        val WHITESPACE = Regex("\\s+")
    }
}
