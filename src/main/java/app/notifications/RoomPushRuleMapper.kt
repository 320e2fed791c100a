/*
 * Turns a stored RealmObjectModel into a RoomPushRule, using the kind name of its first parent to
 * choose which PushRuleProvider builder applies.
 */
package app.notifications

import app.database.RealmObjectModel
import app.di.PushRuleProvider
import org.gallarel.android.sdk.api.session.pushrules.RuleSetKey

fun RealmObjectModel.extractRoomPushRule(): RoomPushRule? {
    val settings = this.parents
        ?.firstOrNull()

    // enumValueOf throws IllegalArgumentException when the name is not a RuleSetKey constant,
    // rather than returning null.
    val kind = settings
        ?.kindName
        ?.let { enumValueOf<RuleSetKey>(it) }

    val rule = when (kind) {
        RuleSetKey.OVERRIDE -> PushRuleProvider.overridePushRule(this)
        RuleSetKey.ROOM -> PushRuleProvider.roomPushRule(this)
        else -> null
    }

    return if (rule != null && kind != null) {
        RoomPushRule(kind, rule)
    } else {
        null
    }
}
