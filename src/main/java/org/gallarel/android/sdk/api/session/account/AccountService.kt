package org.gallarel.android.sdk.api.session.account

/**
 * The signed-in account on the chat server.
 */
interface AccountService {
    /** Changes the account's [password] to [newPassword]; the server checks [password] (user-interactive authentication). */
    suspend fun changePassword(password: String, newPassword: String)
}
