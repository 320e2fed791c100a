/*
 * Reads go straight to the local Realm copy of the account data and parse each entry's stored JSON
 * text. Updates and deletions go only through the injected task; this class never writes the store
 * itself. A change therefore shows in the reads only after something else writes it locally.
 */
package org.gallarel.android.sdk.internal.session.user.accountdata

import app.account.data.AccountDataTask
import app.di2.JsonAdapters
import com.squareup.moshi.Types
import com.zhuinden.monarchy.Monarchy
import io.realm.Realm
import org.gallarel.android.sdk.api.session.accountdata.SessionAccountDataService
import org.gallarel.android.sdk.api.session.accountdata.UserAccountDataEvent
import org.gallarel.android.sdk.internal.database.model.UserAccountDataEntity

/**
 * The user's account data: read from the session's store, changed on the server through [updateUserAccountDataTask].
 */
internal class DefaultSessionAccountDataService(
        private val monarchy: Monarchy,
        private val updateUserAccountDataTask: AccountDataTask
) : SessionAccountDataService {

    /**
     * One adapter is built per instance for string-keyed maps of any values, and it is reused for
     * every entry on every read.
     */
    private val contentAdapter = JsonAdapters.moshi.adapter<Map<String, Any>>(
            Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
    )

    override fun getUserAccountDataEvents(filterType: Set<String>): List<UserAccountDataEvent> {
        return Realm.getInstance(monarchy.getRealmConfiguration()).use { realm ->
            val query = realm.where(UserAccountDataEntity::class.java)
            // An empty filter means no filter, so every type is returned. The in call changes the
            // query in place, so its result need not be kept.
            if (filterType.isNotEmpty()) query.`in`("type", filterType.toTypedArray())
            // Rows with no type are skipped. A row with no content, or content that parses to
            // null, gives an empty map instead.
            query.findAll().mapNotNull { entity ->
                val type = entity.type ?: return@mapNotNull null
                UserAccountDataEvent(type, entity.contentStr?.let { contentAdapter.fromJson(it) }.orEmpty())
            }
        }
    }

    override suspend fun updateUserAccountData(type: String, content: Map<String, Any>) {
        updateUserAccountDataTask.execute(AccountDataTask.AnyParams(type, content))
    }

    /** The server keeps no way to remove an entry: it is set to empty content. */
    override suspend fun deleteUserAccountData(type: String) {
        updateUserAccountDataTask.execute(AccountDataTask.AnyParams(type, emptyMap<String, Any>()))
    }
}
