package org.gallarel.android.sdk.api.session.user

/**
 * The users the account ignores, kept in its account data (`m.ignored_user_list`).
 */
interface IgnoredUsersService {
    suspend fun ignoreUsers(userIds: List<String>)

    suspend fun removeIgnoredUsers(userIds: List<String>)
}
