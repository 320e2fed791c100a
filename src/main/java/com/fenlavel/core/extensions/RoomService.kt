/*
 * Finds the id of the joined room that matches an SMS thread. It reads the thread's local id from
 * the thread provider. It then asks the room service for summaries whose display name equals that
 * id, ignoring case, and that carry the "android-sms" tag. The room query runs on the main
 * dispatcher.
 */
package com.fenlavel.core.extensions

import android.content.Context
import com.fenlavel.sms.provider.ChatThreadProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.gallarel.android.sdk.api.query.QueryStringValue
import org.gallarel.android.sdk.api.query.RoomCategoryFilter
import org.gallarel.android.sdk.api.session.room.RoomService
import org.gallarel.android.sdk.api.session.room.RoomSummaryQueryParams
import org.gallarel.android.sdk.api.session.room.model.Membership

suspend fun RoomService.getSmsRoomId(context: Context, threadId: Long): String? {
	val localRepository = ChatThreadProvider(context)
	val thread = localRepository.getThread(threadId, true)
	val localId = thread?.getLocalId()
	// If the thread is missing or its local id is blank, the function returns null without
	// querying any rooms.
	if (localId.isNullOrBlank()) return null

	val queryParamsBuilder = RoomSummaryQueryParams.Builder().apply {
		this.displayName = QueryStringValue.Equals(localId, QueryStringValue.Case.INSENSITIVE)
		this.memberships = listOf(Membership.JOIN)
		this.roomCategoryFilter = RoomCategoryFilter(null, null, null, roomTags = "android-sms")
	}

	return withContext(Dispatchers.Main) {
		// Only the first matching summary is used, and no match gives null.
		this@getSmsRoomId.getRoomSummaries(queryParamsBuilder.build()).firstOrNull()?.roomId
	}
}
