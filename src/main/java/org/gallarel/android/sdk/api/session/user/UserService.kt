package org.gallarel.android.sdk.api.session.user

import androidx.lifecycle.LiveData
import org.gallarel.android.sdk.api.session.user.model.User
import org.gallarel.android.sdk.api.util.Optional

/**
 * The users the session knows.
 */
interface UserService {
    /** The user [userId] as the session's store knows them, or null when it does not. */
    fun getUser(userId: String): User?

    /** The user [userId] as the store knows them (empty when it does not), again after each change while observed. */
    fun getUserLive(userId: String): LiveData<Optional<User>>

    /** The users of the server's directory whose id or display name match [search], at most [limit], less [excludedUserIds]. */
    suspend fun searchUsersDirectory(search: String, limit: Int, excludedUserIds: Set<String>): List<User>
}
