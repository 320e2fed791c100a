package org.gallarel.android.sdk.api.session.accountdata

/**
 * The user's account data: the entries the server keeps for the account, by type.
 */
interface SessionAccountDataService {
    /** The user's account data entries of the types in [filterType], or all of them when it is empty. */
    fun getUserAccountDataEvents(filterType: Set<String>): List<UserAccountDataEvent>

    /** Sets the user's account data entry of [type] to [content]. */
    suspend fun updateUserAccountData(type: String, content: Map<String, Any>)

    /** Removes the user's account data entry of [type]. */
    suspend fun deleteUserAccountData(type: String)
}
