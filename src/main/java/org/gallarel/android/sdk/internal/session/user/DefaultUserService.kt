/*
 * Looks up single users in the session's Realm, either once or as LiveData that follows the store.
 * Directory search instead asks the server and filters the answer locally. Stored rows go through
 * toUser, which turns empty names and avatars into null. Search results keep whatever nulls the
 * server sent.
 */
package org.gallarel.android.sdk.internal.session.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.factories.SessionContext
import com.zhuinden.monarchy.Monarchy
import io.realm.Realm
import org.gallarel.android.sdk.api.session.user.UserService
import org.gallarel.android.sdk.api.session.user.model.User
import org.gallarel.android.sdk.api.util.Optional
import org.gallarel.android.sdk.internal.database.model.UserEntity
import org.gallarel.android.sdk.internal.network.executeRequest

/**
 * Reads the users from the session's store, and searches the server's user directory.
 */
internal class DefaultUserService(
        private val monarchy: Monarchy,
        private val searchUserAPI: SearchUserAPI,
        private val globalErrorReceiver: SessionContext
) : UserService {

    override fun getUser(userId: String): User? {
        // A Realm is opened and closed on every call. The User is built before the Realm closes,
        // so no Realm object leaves this block.
        return Realm.getInstance(monarchy.getRealmConfiguration()).use { realm ->
            realm.where(UserEntity::class.java).equalTo("userId", userId).findFirst()?.toUser()
        }
    }

    override fun getUserLive(userId: String): LiveData<Optional<User>> {
        // Monarchy runs the query again when the store changes and maps each row. The result is
        // cut to its first user, and an empty list becomes Optional.Empty rather than null.
        return monarchy.findAllMappedWithChanges(
                { realm -> realm.where(UserEntity::class.java).equalTo("userId", userId) },
                { entity -> entity.toUser() }
        ).map { users -> users.firstOrNull()?.let { Optional.Value(it) } ?: Optional.Empty }
    }

    override suspend fun searchUsersDirectory(search: String, limit: Int, excludedUserIds: Set<String>): List<User> {
        // The limit is sent to the server, but excluded ids are removed only afterwards, so fewer
        // than limit users can come back.
        val response = executeRequest(globalErrorReceiver) { searchUserAPI.searchUsers(SearchUsersParams(search, limit)) }
        return response.users.filter { it.userId !in excludedUserIds }.map { User(it.userId, it.displayName, it.avatarUrl) }
    }

    /**
     * The sync handler stores missing names and avatars as empty strings, so an empty value here
     * counts as absent.
     */
    private fun UserEntity.toUser() = User(userId, displayName.takeIf { name -> name.isNotEmpty() }, avatarUrl.takeIf { url -> url.isNotEmpty() })
}
