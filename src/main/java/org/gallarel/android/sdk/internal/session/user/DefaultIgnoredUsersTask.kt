/*
 * Reads the stored ignored-user list from the account data service, merges in the users to add and
 * to drop, and writes the whole list back. ignoreUsers and removeIgnoredUsers each call execute
 * with only one side of the change filled in.
 */
package org.gallarel.android.sdk.internal.session.user

import app.account.data.IgnoredUsersTask
import org.gallarel.android.sdk.api.session.accountdata.SessionAccountDataService
import org.gallarel.android.sdk.api.session.user.IgnoredUsersService

/**
 * Writes the account's ignored users (`m.ignored_user_list`) back to its account data with the users to ignore added
 * and those to ignore no more taken out.
 */
internal class DefaultIgnoredUsersTask(private val accountDataService: SessionAccountDataService) : IgnoredUsersTask, IgnoredUsersService {

    override suspend fun execute(params: IgnoredUsersTask.Params) {
        val content = accountDataService.getUserAccountDataEvents(setOf(IGNORED_USER_LIST)).firstOrNull()?.content
        // Only the keys of the ignored_users object count as user ids; a missing entry, or content
        // not shaped as a map, gives an empty list.
        val ignored = (content?.get(IGNORED_USERS) as? Map<*, *>)?.keys?.filterIsInstance<String>().orEmpty()
        // Removal wins over addition. For example, stored [a, b], ignore [b, c] and un-ignore [a]
        // give (a, b, b, c), then (a, b, c) after distinct, then [b, c].
        val userIds = (ignored + params.userIdsToIgnore).distinct() - params.userIdsToUnIgnore.toSet()
        // Each user is written as a key with an empty object, the same shape that is read back
        // above.
        accountDataService.updateUserAccountData(IGNORED_USER_LIST, mapOf(IGNORED_USERS to userIds.associateWith { emptyMap<String, Any>() }))
    }

    override suspend fun ignoreUsers(userIds: List<String>) = execute(IgnoredUsersTask.Params(userIdsToIgnore = userIds))

    override suspend fun removeIgnoredUsers(userIds: List<String>) = execute(IgnoredUsersTask.Params(userIdsToUnIgnore = userIds))

    private companion object {
        const val IGNORED_USER_LIST = "m.ignored_user_list"
        const val IGNORED_USERS = "ignored_users"
    }
}
