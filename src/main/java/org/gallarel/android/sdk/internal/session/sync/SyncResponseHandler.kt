package org.gallarel.android.sdk.internal.session.sync

import app.database.PushRuleSetEntity
import app.database.RealmObjectModel
import org.gallarel.android.sdk.internal.session.pushrules.DefaultPushRuleService
import app.di2.JsonAdapters
import com.zhuinden.monarchy.Monarchy
import io.realm.Realm
import org.gallarel.android.sdk.api.session.events.model.Event
import org.gallarel.android.sdk.api.session.sync.model.RoomSync
import org.gallarel.android.sdk.api.session.sync.model.SyncResponse
import org.gallarel.android.sdk.internal.database.model.CurrentStateEventEntity
import org.gallarel.android.sdk.internal.database.model.BridgeEventEntity
import org.gallarel.android.sdk.internal.database.model.EventEntity
import org.gallarel.android.sdk.internal.database.model.RoomAccountDataEntity
import org.gallarel.android.sdk.internal.database.model.RoomMemberSummaryEntity
import org.gallarel.android.sdk.internal.database.model.RoomSummaryEntity
import org.gallarel.android.sdk.internal.database.model.RoomTagEntity
import org.gallarel.android.sdk.internal.database.model.UserAccountDataEntity
import org.gallarel.android.sdk.internal.database.model.UserEntity
import org.gallarel.android.sdk.internal.session.room.timeline.readReceipts

/**
 * Writes each sync answer into the session's store: the rooms the user [userId] is in, is invited to and left
 * become room summaries; their state events, timeline events, members and read receipts are kept, and the user's account data; each
 * room's summary names the spaces above it.
 */
internal class SyncResponseHandler(
        private val monarchy: Monarchy,
        private val userId: String
) {

    private val jsonAdapter = JsonAdapters.moshi.adapter(Map::class.java)

    fun handleResponse(syncResponse: SyncResponse) {
        Realm.getInstance(monarchy.getRealmConfiguration()).use { realm ->
            realm.executeTransaction {
                syncResponse.accountData?.events.orEmpty().forEach { handleUserAccountData(realm, it) }
                val rooms = syncResponse.rooms ?: return@executeTransaction
                rooms.join.orEmpty().forEach { (roomId, room) -> handleRoom(realm, roomId, "join", room) }
                rooms.invite.orEmpty().forEach { (roomId, room) ->
                    handleRoom(realm, roomId, "invite", RoomSync(state = room.inviteState))
                }
                rooms.leave.orEmpty().forEach { (roomId, room) -> handleRoom(realm, roomId, "leave", room) }
                handleSpaceParents(realm)
            }
        }
    }

    /** Each room's spaces, all the way up, from the spaces' child events that name it (with a "via"). */
    private fun handleSpaceParents(realm: Realm) {
        val parents = realm.where(CurrentStateEventEntity::class.java).equalTo("type", "m.space.child").findAll()
                .filter { state -> state.root?.content?.let { jsonAdapter.fromJson(it)?.get("via") } != null }
                .groupBy({ it.stateKey }, { it.roomId })
        fun above(roomId: String, seen: Set<String>): Set<String> =
                parents[roomId].orEmpty().filter { it !in seen }.flatMap { above(it, seen + it) + it }.toSet()
        realm.where(RoomSummaryEntity::class.java).findAll().forEach { summary ->
            summary.flattenParentIds = above(summary.roomId, setOf(summary.roomId)).joinToString("|").takeIf { it.isNotEmpty() }
        }
    }

    private fun handleUserAccountData(realm: Realm, event: Event) {
        val type = event.type ?: return
        val entity = realm.where(UserAccountDataEntity::class.java).equalTo("type", type).findFirst()
                ?: realm.createObject(UserAccountDataEntity::class.java).also { it.type = type }
        entity.contentStr = event.content?.let { jsonAdapter.toJson(it) }
        if (type == DefaultPushRuleService.PUSH_RULES) handlePushRules(realm, event.content?.get("global") as? Map<*, *>)
    }

    /** The account's push rules, kept as rule sets of each kind (in the server's order) and their rules. */
    private fun handlePushRules(realm: Realm, global: Map<*, *>?) {
        realm.delete(PushRuleSetEntity::class.java)
        realm.delete(RealmObjectModel::class.java)
        DefaultPushRuleService.KINDS.forEach { kind ->
            val set = realm.createObject(PushRuleSetEntity::class.java).apply { kindName = kind.uppercase() }
            (global?.get(kind) as? List<*>).orEmpty().filterIsInstance<Map<*, *>>().forEach { rule ->
                set.rules.add(realm.createObject(RealmObjectModel::class.java).apply {
                    roomId = rule["rule_id"] as? String ?: ""
                    enabled = rule["enabled"] != false
                    actionsStr = (rule["actions"] as? List<*>)?.let { JsonAdapters.moshi.adapter(List::class.java).toJson(it) }
                })
            }
        }
    }

    private fun handleRoom(realm: Realm, roomId: String, membership: String, room: RoomSync) {
        val summary = realm.where(RoomSummaryEntity::class.java).equalTo("roomId", roomId).findFirst()
                // a made row holds none of the class's defaults: not viewed lately is -1 (0 is the latest viewed)
                ?: realm.createObject(RoomSummaryEntity::class.java, roomId).apply { breadcrumbsIndex = -1 }
        val events = room.state?.events.orEmpty() + room.timeline?.events.orEmpty()
        events.forEach { handleEvent(realm, roomId, it) }
        room.ephemeral?.events.orEmpty().filter { it.type == "m.receipt" }.forEach { handleReceipt(realm, roomId, it) }
        room.timeline?.events.orEmpty().mapNotNull { it.originServerTs }.maxOrNull()?.let {
            if (it > (summary.lastActivityTime ?: 0L)) summary.lastActivityTime = it
        }
        // A room left may have been left by a ban: the user's own member event tells.
        val myMembership = events.lastOrNull { it.type == "m.room.member" && it.stateKey == userId }?.content
        summary.membershipStr = if (membership == "leave") myMembership?.get("membership") as? String ?: membership else membership
        if (myMembership?.get("is_direct") == true) summary.isDirect = true
        summary.name = stateContent(realm, roomId, "m.room.name")?.get("name") as? String
        summary.avatarUrl = stateContent(realm, roomId, "m.room.avatar")?.get("url") as? String
        val alias = stateContent(realm, roomId, "m.room.canonical_alias")?.get("alias") as? String
        summary.displayName = summary.name?.takeIf { it.isNotEmpty() } ?: alias ?: membersName(realm, roomId, room.summary?.heroes)
        room.unreadNotifications?.let {
            summary.notificationCount = it.notificationCount ?: 0
            summary.highlightCount = it.highlightCount ?: 0
            summary.hasUnreadMessages = summary.notificationCount > 0
        }
        room.accountData?.events.orEmpty().forEach { handleRoomAccountData(realm, summary, it) }
        // The room's bridge, from its bridge state event: the bridged network is its protocol's id.
        realm.where(CurrentStateEventEntity::class.java).equalTo("roomId", roomId).equalTo("type", "m.bridge").findFirst()?.root?.let { root ->
            val protocol = root.content?.let { jsonAdapter.fromJson(it) as? Map<*, *> }?.get("protocol") as? Map<*, *>
            summary.bridge = (summary.bridge ?: realm.createObject(BridgeEventEntity::class.java, roomId)).apply {
                this.root = root
                bridge = protocol?.get("id") as? String
                network = bridge
                networkName = protocol?.get("displayname") as? String
            }
        }
    }

    /** Keeps [event] as an event of the room; a state event becomes the room's current one, a member event its member. */
    private fun handleEvent(realm: Realm, roomId: String, event: Event) {
        val eventId = event.eventId.orEmpty()
        val entity = realm.where(EventEntity::class.java).equalTo("eventId", eventId).findFirst()?.takeIf { eventId.isNotEmpty() }
                ?: realm.createObject(EventEntity::class.java).also { it.eventId = eventId }
        entity.roomId = roomId
        entity.type = event.type.orEmpty()
        entity.content = event.content?.let { jsonAdapter.toJson(it) }
        entity.senderId = event.senderId
        entity.originServerTs = event.originServerTs
        // A redaction empties the content of the event it redacts.
        event.redacts?.let { realm.where(EventEntity::class.java).equalTo("eventId", it).findFirst()?.content = "{}" }
        val stateKey = event.stateKey ?: return
        val state = realm.where(CurrentStateEventEntity::class.java).equalTo("roomId", roomId)
                .equalTo("type", entity.type).equalTo("stateKey", stateKey).findFirst()
                ?: realm.createObject(CurrentStateEventEntity::class.java).also {
                    it.roomId = roomId
                    it.type = entity.type
                    it.stateKey = stateKey
                }
        state.eventId = eventId
        state.root = entity
        if (entity.type == "m.room.member") handleMember(realm, roomId, stateKey, event.content.orEmpty())
    }

    /**
     * Keeps the read receipts of the `m.receipt` [event]: the room's receipts, each user's latest, stay in one stored
     * `m.receipt` event of the room in the same form, with no event id (so it is no part of the timeline).
     */
    private fun handleReceipt(realm: Realm, roomId: String, event: Event) {
        val kept = realm.where(EventEntity::class.java).equalTo("roomId", roomId).equalTo("type", "m.receipt").equalTo("eventId", "").findFirst()
                ?: realm.createObject(EventEntity::class.java).also { it.roomId = roomId; it.type = "m.receipt"; it.eventId = "" }
        val receipts = readReceipts(kept.content?.let { jsonAdapter.fromJson(it) }) + readReceipts(event.content)
        kept.content = jsonAdapter.toJson(receipts.entries.groupBy({ it.value.first }) { it.key to mapOf("ts" to it.value.second) }
                .mapValues { mapOf("m.read" to it.value.toMap()) })
    }

    private fun handleMember(realm: Realm, roomId: String, memberId: String, content: Map<String, Any>) {
        val displayName = content["displayname"] as? String
        val avatarUrl = content["avatar_url"] as? String
        val membership = content["membership"] as? String ?: "none"
        realm.insertOrUpdate(RoomMemberSummaryEntity("${roomId}_$memberId", roomId, memberId, displayName, avatarUrl, membership))
        if (membership == "join") realm.insertOrUpdate(UserEntity(memberId, displayName.orEmpty(), avatarUrl.orEmpty()))
    }

    /** Keeps [event] as the room's entry of its type; the tags and the marked-unread flag also in the summary. */
    private fun handleRoomAccountData(realm: Realm, summary: RoomSummaryEntity, event: Event) {
        val type = event.type ?: return
        val entry = summary.accountData.firstOrNull { it.type == type }
                ?: realm.createEmbeddedObject(RoomAccountDataEntity::class.java, summary, "accountData").also { it.type = type }
        entry.contentStr = event.content?.let { jsonAdapter.toJson(it) }
        when (type) {
            "m.tag" -> {
                val tags = (event.content?.get("tags") as? Map<*, *>).orEmpty()
                summary.tags.deleteAllFromRealm()
                tags.forEach { (name, tag) ->
                    summary.tags.add(RoomTagEntity(name.toString(), ((tag as? Map<*, *>)?.get("order") as? Number)?.toDouble()))
                }
                summary.isFavourite = "m.favourite" in tags
                summary.isLowPriority = "m.lowpriority" in tags
            }
            "m.marked_unread" -> summary.markedUnread = event.content?.get("unread") == true
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun stateContent(realm: Realm, roomId: String, type: String): Map<String, Any>? {
        val state = realm.where(CurrentStateEventEntity::class.java).equalTo("roomId", roomId)
                .equalTo("type", type).equalTo("stateKey", "").findFirst()
        return state?.root?.content?.let { jsonAdapter.fromJson(it) as Map<String, Any>? }
    }

    /** The room named after its other members ([heroes] when the server names them), or null when it has none. */
    private fun membersName(realm: Realm, roomId: String, heroes: List<String>?): String? {
        val members = realm.where(RoomMemberSummaryEntity::class.java).equalTo("roomId", roomId)
                .notEqualTo("userId", userId).`in`("membershipStr", arrayOf("join", "invite")).findAll()
                .filter { heroes == null || it.userId in heroes }
        return members.take(MAX_NAMED_MEMBERS).joinToString(", ") { it.displayName ?: it.userId }.takeIf { it.isNotEmpty() }
    }

    private companion object {
        const val MAX_NAMED_MEMBERS = 5
    }
}
