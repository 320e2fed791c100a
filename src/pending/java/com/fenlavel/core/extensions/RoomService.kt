package com.fenlavel.core.extensions

import android.content.Context
import b30.e_2
import b30.f_2
import com.fenlavel.sms.provider.ChatThreadProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.gallarel.android.sdk.api.query.QueryStringValue
import org.gallarel.android.sdk.api.session.room.model.Membership

/**
 * Null is returned without querying rooms when the thread is missing or its local id is null or
 * blank.
 */
suspend fun e_2.getSmsRoomId(context: Context, threadId: Long): String? {
	val localRepository = ChatThreadProvider(context)
	val thread = localRepository.getThread(threadId, true)
	val localId = thread?.getLocalId()
	if (localId.isNullOrBlank()) return null

	val queryParamsBuilder = f_2.a_2().apply {
		this.b = QueryStringValue.Equals(localId, QueryStringValue.Case.INSENSITIVE)
		this.d = listOf(Membership.JOIN)
		this.f = v10.b(null, null, null, roomTags = "android-sms")
	}

	// Only the first matching joined room is used; no match gives null.
	return withContext(Dispatchers.Main) {
		this@getSmsRoomId.a(queryParamsBuilder.a()).firstOrNull()?.a
	}
}
