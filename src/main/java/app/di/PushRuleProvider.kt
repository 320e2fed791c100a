package app.di

import app.database.RealmObjectModel
import app.di2.JsonAdapters
import org.gallarel.android.sdk.api.session.pushrules.rest.PushRule

/**
 * The push rules of the session's store as the server's rules: an enabled rule with its actions, or null for a
 * disabled one (it applies to nothing).
 */
object PushRuleProvider {
    private val actionsAdapter = JsonAdapters.moshi.adapter(List::class.java)

    fun overridePushRule(entity: RealmObjectModel): PushRule? = pushRule(entity)

    fun roomPushRule(entity: RealmObjectModel): PushRule? = pushRule(entity)

    private fun pushRule(entity: RealmObjectModel): PushRule? = entity.takeIf { it.enabled }?.let {
        PushRule(it.roomId, it.enabled, it.actionsStr?.let(actionsAdapter::fromJson).orEmpty().filterNotNull())
    }
}
