/*
 * Each entry pairs a command word with its help text. CommandParser tries the entries in
 * declaration order through matches, then checks the arguments in its own branch for that entry,
 * so a new entry needs a branch there too. Developer commands are parsed like the others.
 */
package im.vector.app.features.command

import androidx.annotation.StringRes
import com.fenlavel.chat.R

/**
 * The slash commands of the composer: the command word, its parameters as shown to the user, and a description.
 * Developer commands are not offered in completion.
 */
enum class Command(
        val command: String,
        val parameters: String,
        @StringRes val description: Int,
        val isDevCommand: Boolean = false
) {
    /**
     * The parameters string is only shown to the user. The parser never reads it, so it has to be
     * kept in step with CommandParser's checks by hand.
     */
    INVITE("/invite", "<user-id> [reason]", R.string.command_description_invite_user),
    JOIN_ROOM("/join", "<room-address> [reason]", R.string.command_description_join_room),
    PART("/part", "[<room-address>]", R.string.command_description_part_room),
    BAN_USER("/ban", "<user-id> [reason]", R.string.command_description_ban_user),
    UNBAN_USER("/unban", "<user-id> [reason]", R.string.command_description_unban_user),
    REMOVE_USER("/remove", "<user-id> [reason]", R.string.command_description_remove_user),
    IGNORE_USER("/ignore", "<user-id>", R.string.command_description_ignore_user),
    UNIGNORE_USER("/unignore", "<user-id>", R.string.command_description_unignore_user),
    TOPIC("/topic", "<topic>", R.string.command_description_topic),
    ROOM_NAME("/roomname", "<name>", R.string.command_description_room_name),
    CHANGE_DISPLAY_NAME("/nick", "<display-name>", R.string.command_description_nick),
    CHANGE_DISPLAY_NAME_FOR_ROOM("/myroomnick", "<display-name>", R.string.command_description_nick_for_room),
    ROOM_AVATAR("/roomavatar", "<mxc_url>", R.string.command_description_room_avatar, isDevCommand = true),
    CHANGE_AVATAR_FOR_ROOM("/myroomavatar", "<mxc_url>", R.string.command_description_avatar_for_room, isDevCommand = true),
    CREATE_SPACE("/createspace", "<name> <invitee>*", R.string.command_description_create_space, isDevCommand = true),
    /**
     * The word is camel-cased, but matching ignores case, so "/addtospace" also selects this
     * entry.
     */
    ADD_TO_SPACE("/addToSpace", "<space-id>", R.string.command_description_add_to_space, isDevCommand = true),
    JOIN_SPACE("/joinSpace", "<space-id>", R.string.command_description_join_space, isDevCommand = true),
    LEAVE_ROOM("/leave", "<room-id>", R.string.command_description_leave_room, isDevCommand = true);

    /**
     * Compares the whole word, ignoring case: "/BAN" matches BAN_USER, while "/ba" or "/bans"
     * match nothing.
     */
    fun matches(input: CharSequence) = command.contentEquals(input, ignoreCase = true)
}
