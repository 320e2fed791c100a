package com.fenlavel.extensions

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.gallarel.android.sdk.internal.session.user.accountdata.b

suspend fun b.getBridgeSession(): String? {
	return withContext(Dispatchers.IO) {
		// Gives null when the entry is absent or "session" is not a String.
		b("com.fenlavel.sms")?.b?.get("session") as? String
	}
}
