/*
 * Reads the "session" string from the "com.fenlavel.sms" account-data event on the IO dispatcher,
 * returning null if it is absent or not a string.
 */
package com.fenlavel.extensions

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.gallarel.android.sdk.internal.session.user.accountdata.UserAccountDataDataSource

suspend fun UserAccountDataDataSource.getBridgeSession(): String? {
	return withContext(Dispatchers.IO) {
		getAccountDataEvent("com.fenlavel.sms")?.content?.get("session") as? String
	}
}
