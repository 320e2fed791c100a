package org.gallarel.android.sdk.api.session.user

import org.gallarel.android.sdk.api.session.user.model.User

/**
 * The users the session knows.
 */
interface UserService {
    /** The user [userId] as the session's store knows them, or null when it does not. */
    fun getUser(userId: String): User?
}
