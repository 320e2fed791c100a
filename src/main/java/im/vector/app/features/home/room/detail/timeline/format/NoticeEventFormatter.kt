/*
 * Turns a room state event into one sentence. format dispatches on the event type and hands
 * membership and power levels to their own helpers. nameOf turns each user id into "You", a
 * display name or the bare id. It returns null for other event types, for join rules other than
 * public or invite, for unknown history visibility values, and for changes that have nothing to
 * report.
 */
package im.vector.app.features.home.room.detail.timeline.format

import app.di3.ActiveSessionDataSource
import com.fenlavel.chat.R
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.roomprofile.permissions.RoleFormatter
import im.vector.app.features.settings.VectorPreferences
import org.gallarel.android.sdk.api.session.events.model.Event

/**
 * The sentence that tells of a room state change (creation, membership, name, topic, avatar,
 * encryption, history visibility, join rule, power levels), naming the user as "You"; null for
 * other events.
 */
class NoticeEventFormatter(
        private val activeSessionDataSource: ActiveSessionDataSource,
        private val roomHistoryVisibilityFormatter: RoomHistoryVisibilityFormatter,
        private val roleFormatter: RoleFormatter,
        private val vectorPreferences: VectorPreferences,
        private val stringProvider: StringProvider
) {

    /** The notice of [event], with [senderName] for its sender and [displayNameOf] for the other users it names. */
    fun format(event: Event, senderName: String?, displayNameOf: (String) -> String = { it }): CharSequence? {
        // The sender is shown as "You" when they are the session's user, even if a senderName was
        // passed in.
        val sender = nameOf(event.senderId, senderName)
        val content = event.content.orEmpty()
        // For name and topic, a value that is missing, not a String or empty gives the "removed"
        // notice instead of the "changed" one.
        return when (event.type) {
            "m.room.create" -> stringProvider.getString(R.string.notice_room_created, sender)
            "m.room.member" -> formatMembership(event, sender)
            "m.room.name" -> (content["name"] as? String)?.takeIf { it.isNotEmpty() }
                    ?.let { stringProvider.getString(R.string.notice_room_name_changed, sender, it) }
                    ?: stringProvider.getString(R.string.notice_room_name_removed, sender)
            "m.room.topic" -> (content["topic"] as? String)?.takeIf { it.isNotEmpty() }
                    ?.let { stringProvider.getString(R.string.notice_room_topic_changed, sender, it) }
                    ?: stringProvider.getString(R.string.notice_room_topic_removed, sender)
            "m.room.avatar" -> stringProvider.getString(R.string.notice_room_avatar_changed, sender)
            "m.room.encryption" -> stringProvider.getString(R.string.notice_end_to_end, sender)
            "m.room.history_visibility" -> roomHistoryVisibilityFormatter.format(content["history_visibility"] as? String)
                    ?.let { stringProvider.getString(R.string.notice_made_future_room_visibility, sender, it) }
            "m.room.join_rules" -> when (content["join_rule"]) {
                "public" -> stringProvider.getString(R.string.notice_room_join_rules_public, sender)
                "invite" -> stringProvider.getString(R.string.notice_room_join_rules_invite, sender)
                else -> null
            }
            "m.room.power_levels" -> formatPowerLevels(event, sender, displayNameOf)
            else -> null
        }
    }

    private fun formatMembership(event: Event, sender: String): CharSequence? {
        val content = event.content.orEmpty()
        val previous = event.prevContent.orEmpty()
        // The target is the user in the state key. Their name comes from the new displayname, or
        // from the old one if the new one is missing.
        val target = nameOf(event.stateKey, (content["displayname"] ?: previous["displayname"]) as? String)
        val membership = content["membership"] as? String
        val previousMembership = previous["membership"] as? String
        return when (membership) {
            "join" -> when {
                // Any previous membership other than join, including none at all on a first join,
                // reads as the target joining.
                previousMembership != "join" -> stringProvider.getString(R.string.notice_room_join, target)
                // This covers join to join with a new, non-null display name. The old name is
                // shown raw, or as the state key id when there was none. Clearing the name falls
                // through to the avatar check.
                previous["displayname"] != content["displayname"] && content["displayname"] != null ->
                    stringProvider.getString(
                            R.string.notice_display_name_changed_from, sender, previous["displayname"] ?: event.stateKey, content["displayname"]
                    )
                // If the avatar URL is also unchanged, a join to join event gives null.
                previous["avatar_url"] != content["avatar_url"] -> stringProvider.getString(R.string.notice_avatar_url_changed, sender)
                else -> null
            }
            "invite" -> stringProvider.getString(R.string.notice_room_invite, sender, target)
            "leave" -> when {
                // A user leaving on their own is reported as a leave. Removal by someone else is
                // an unban if they were banned, and a kick otherwise.
                event.senderId == event.stateKey -> stringProvider.getString(R.string.notice_room_leave, target)
                previousMembership == "ban" -> stringProvider.getString(R.string.notice_room_unban, sender, target)
                else -> stringProvider.getString(R.string.notice_room_kick, sender, target)
            }
            "ban" -> stringProvider.getString(R.string.notice_room_ban, sender, target)
            else -> null
        }
    }

    /** Tells of the first user whose power level changed. */
    private fun formatPowerLevels(event: Event, sender: String, displayNameOf: (String) -> String): CharSequence? {
        val users = usersOf(event.content)
        val previousUsers = usersOf(event.prevContent)
        // This picks the first user, looking at new keys and then old ones, whose level differs; a
        // user found in only one map counts as changed. For example, old {@a:50} and new {@a:100,
        // @b:0} gives @a. Any other changed users are not mentioned.
        val userId = (users.keys + previousUsers.keys).firstOrNull { users[it] != previousUsers[it] } ?: return null
        // The default level comes from the new content only, and is 0 when it is missing. It
        // stands in for a user absent from either side.
        val defaultLevel = (event.content?.get("users_default") as? Number)?.toInt() ?: 0
        return stringProvider.getString(
                R.string.notice_power_level_changed,
                sender,
                nameOf(userId, displayNameOf(userId)),
                roleFormatter.format(previousUsers[userId] ?: defaultLevel),
                roleFormatter.format(users[userId] ?: defaultLevel)
        )
    }

    /**
     * Entries whose key is not a String or whose level is not a Number are dropped. Levels are
     * converted with toInt, so 50.0 becomes 50.
     */
    private fun usersOf(content: Map<String, Any>?): Map<String, Int> =
            (content?.get("users") as? Map<*, *>).orEmpty()
                    .mapNotNull { (userId, level) -> (userId as? String)?.let { id -> (level as? Number)?.let { id to it.toInt() } } }
                    .toMap()

    /** "You" for the session's user, else [displayName], else the id. */
    private fun nameOf(userId: String?, displayName: String?): String {
        // The user id is read from the active session on every call. With no session it is null,
        // and no one is named "You".
        val myUserId = activeSessionDataSource.currentValue.value()?.myUserId
        return when {
            userId != null && userId == myUserId -> stringProvider.getString(R.string.you)
            !displayName.isNullOrEmpty() -> displayName
            else -> userId.orEmpty()
        }
    }
}
