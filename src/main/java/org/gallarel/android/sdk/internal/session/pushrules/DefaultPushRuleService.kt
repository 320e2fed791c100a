package org.gallarel.android.sdk.internal.session.pushrules

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.gallarel.android.sdk.api.session.events.model.Event
import org.gallarel.android.sdk.api.session.pushrules.PushEvents
import org.gallarel.android.sdk.api.session.pushrules.PushRuleService
import org.gallarel.android.sdk.api.session.sync.model.SyncResponse
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The session's push rules: it holds the account's rules (the m.push_rules account data, as the last sync that
 * brought them gave them) and checks each sync's new timeline events against them; the rooms of the events that
 * the rules say to notify are told to the listeners. Conditions other than event_match (member count, display
 * name, sender's power) match no event.
 */
internal class DefaultPushRuleService(
        private val userId: String,
        syncResponses: Flow<SyncResponse>,
        sessionScope: CoroutineScope
) : PushRuleService {

    private val listeners = CopyOnWriteArraySet<PushRuleService.PushRuleListener>()

    @Volatile
    private var rules: Map<*, *>? = null

    init {
        sessionScope.launch(start = CoroutineStart.UNDISPATCHED) { syncResponses.collect(::onSync) }
    }

    override fun addPushRuleListener(listener: PushRuleService.PushRuleListener) {
        listeners.add(listener)
    }

    override fun removePushRuleListener(listener: PushRuleService.PushRuleListener) {
        listeners.remove(listener)
    }

    private fun onSync(response: SyncResponse) {
        response.accountData?.events?.lastOrNull { it.type == PUSH_RULES }?.let { rules = it.content?.get("global") as? Map<*, *> }
        val roomIds = response.rooms?.join.orEmpty()
                .filter { (roomId, room) -> room.timeline?.events.orEmpty().any { notifies(it, roomId) } }
                .keys.toList()
        if (roomIds.isNotEmpty()) listeners.forEach { it.onEvents(PushEvents(roomIds)) }
    }

    /** Whether the first enabled rule (override, content, room, sender, then underride) that matches [event] says to notify. */
    private fun notifies(event: Event, roomId: String): Boolean {
        if (event.senderId == userId) return false
        val rule = KINDS.asSequence()
                .flatMap { kind -> (rules?.get(kind) as? List<*>).orEmpty().filterIsInstance<Map<*, *>>().map { kind to it } }
                .firstOrNull { (kind, rule) -> rule["enabled"] != false && matches(kind, rule, event, roomId) }
        return (rule?.second?.get("actions") as? List<*>).orEmpty().contains("notify")
    }

    private fun matches(kind: String, rule: Map<*, *>, event: Event, roomId: String): Boolean = when (kind) {
        "content" -> eventMatch("content.body", rule["pattern"], event, roomId)
        "room" -> rule["rule_id"] == roomId
        "sender" -> rule["rule_id"] == event.senderId
        else -> (rule["conditions"] as? List<*>).orEmpty().filterIsInstance<Map<*, *>>()
                .all { it["kind"] == "event_match" && eventMatch(it["key"] as? String, it["pattern"], event, roomId) }
    }

    /** The glob [pattern] (`*`, `?`) against the event's field [key]: whole value, or whole words of the body. */
    private fun eventMatch(key: String?, pattern: Any?, event: Event, roomId: String): Boolean {
        if (pattern !is String || key == null) return false
        val value = when (key) {
            "type" -> event.type
            "sender" -> event.senderId
            "room_id" -> roomId
            "state_key" -> event.stateKey
            else -> key.removePrefix("content.").split('.').fold(event.content as Any?) { node, part -> (node as? Map<*, *>)?.get(part) }
        } as? String ?: return false
        val glob = pattern.split('*').joinToString(".*") { part -> part.split('?').joinToString(".") { Regex.escape(it) } }
        return if (key == "content.body") Regex("(^|\\W)$glob($|\\W)", RegexOption.IGNORE_CASE).containsMatchIn(value)
        else Regex(glob, RegexOption.IGNORE_CASE).matches(value)
    }

    internal companion object {
        const val PUSH_RULES = "m.push_rules"
        val KINDS = listOf("override", "content", "room", "sender", "underride")
    }
}
