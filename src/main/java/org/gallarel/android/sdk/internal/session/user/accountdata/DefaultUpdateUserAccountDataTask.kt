/*
 * Sends one account-data entry to the server under the user id fixed at construction; it does not
 * touch the local store.
 */
package org.gallarel.android.sdk.internal.session.user.accountdata

import app.account.data.AccountDataApi
import app.account.data.AccountDataTask
import app.factories.SessionContext
import org.gallarel.android.sdk.internal.network.executeRequest

/**
 * Writes one entry of the user's account data on the server.
 */
internal class DefaultUpdateUserAccountDataTask(
        private val accountDataApi: AccountDataApi,
        private val userId: String,
        private val globalErrorReceiver: SessionContext
) : AccountDataTask {

    override suspend fun execute(params: AccountDataTask.AccountDataParams) {
        executeRequest(globalErrorReceiver) {
            // Type and data are passed on unchanged. The request runs inside executeRequest with
            // the session context, and nothing is returned on success.
            accountDataApi.setAccountData(userId, params.type, params.data)
        }
    }
}
