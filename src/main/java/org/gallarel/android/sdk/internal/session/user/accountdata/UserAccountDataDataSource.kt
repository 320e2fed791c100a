/*
 * Looks up a single account-data entry by type in the local Realm and parses its stored JSON into
 * a map. It only reads what is already stored and makes no server call.
 */
package org.gallarel.android.sdk.internal.session.user.accountdata

import app.di2.JsonAdapters
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import com.zhuinden.monarchy.Monarchy
import io.realm.Realm
import org.gallarel.android.sdk.api.session.accountdata.UserAccountDataEvent
import org.gallarel.android.sdk.internal.database.model.UserAccountDataEntity

/**
 * Reads the user's account data from the session's store.
 */
class UserAccountDataDataSource(private val monarchy: Monarchy) {

    /**
     * Parsing into Map<String, Any> turns nested objects into maps and lists, and numbers come
     * back as Double.
     */
    private val contentAdapter: JsonAdapter<Map<String, Any>> = JsonAdapters.moshi.adapter(
            Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
    )

    /**
     * The entry of [type], or null when the store has none.
     */
    fun getAccountDataEvent(type: String): UserAccountDataEvent? {
        // A Realm is opened and closed per call, and the event is built before closing. Null means
        // no row of that type; a row with null content gives an empty map.
        return Realm.getInstance(monarchy.getRealmConfiguration()).use { realm ->
            realm.where(UserAccountDataEntity::class.java)
                    .equalTo("type", type)
                    .findFirst()
                    ?.let { entity ->
                        UserAccountDataEvent(
                                type = type,
                                content = entity.contentStr?.let { contentAdapter.fromJson(it) }.orEmpty()
                        )
                    }
        }
    }
}
