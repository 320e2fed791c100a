package im.vector.app.features.home.room.detail

import android.net.Uri
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import org.gallarel.android.sdk.api.query.QueryStringValue
import org.gallarel.android.sdk.api.session.content.ContentAttachmentData
import org.gallarel.android.sdk.api.session.room.RoomService
import org.gallarel.android.sdk.api.session.room.RoomSummaryQueryParams
import org.gallarel.android.sdk.api.session.room.model.Membership
import org.gallarel.android.sdk.api.query.RoomCategoryFilter

/**
 * enqueued is passed by reference, so a value written to it during enqueueing is visible to the
 * caller.
 */
private suspend fun CoroutineScope.sendMediaThroughMatrixRoom(
    roomService: RoomService,
    uri: Uri,
    threadId: Long,
    duration: Long?,
    height: Long?,
    width: Long?,
    mimeType: String?,
    type: ContentAttachmentData.Type,
    enqueued: Ref.BooleanRef,
) {
    // Only joined rooms are queried
    val queryParams = RoomSummaryQueryParams.Builder().apply {
        this.memberships = listOf(Membership.JOIN)
        this.roomCategoryFilter = RoomCategoryFilter(null, null, null, roomTags = "android-sms")
    }
    // Enqueueing runs on the main thread, and this call suspends until that work finishes.
    withContext(Dispatchers.Main) {
        enqueueMediaInMatrixRoom(roomService, queryParams, uri, threadId, duration, height, width, mimeType, type, enqueued)
    }
}

/** The fragment's send through the thread's Matrix room: true once the media at [uri] is in that room's send queue. */
internal suspend fun sendMediaThroughThreadRoom(
    roomService: RoomService,
    uri: Uri,
    threadId: Long,
    duration: Long?,
    height: Long?,
    width: Long?,
    mimeType: String?,
    type: ContentAttachmentData.Type,
): Boolean = Ref.BooleanRef().also { coroutineScope { sendMediaThroughMatrixRoom(roomService, uri, threadId, duration, height, width, mimeType, type, it) } }.element

/**
 * Sends the media at [uri] to the thread's room among the joined SMS bridge rooms of [queryParams]: the bridge names it
 * by the thread's id, as `getSmsRoomId` finds it. [enqueued] is set once the media is in the room's send queue; it stays
 * false when the thread has no such room.
 */
private fun enqueueMediaInMatrixRoom(
    roomService: RoomService,
    queryParams: RoomSummaryQueryParams.Builder,
    uri: Uri,
    threadId: Long,
    duration: Long?,
    height: Long?,
    width: Long?,
    mimeType: String?,
    type: ContentAttachmentData.Type,
    enqueued: Ref.BooleanRef,
) {
    queryParams.displayName = QueryStringValue.Equals(threadId.toString(), QueryStringValue.Case.INSENSITIVE)
    val room = roomService.getRoomSummaries(queryParams.build()).firstOrNull()?.let { roomService.getRoom(it.roomId) } ?: return
    val attachment = ContentAttachmentData(duration = duration, height = height, width = width, name = uri.lastPathSegment, queryUri = uri, mimeType = mimeType, type = type)
    room.sendService().sendMedia(attachment, compressBeforeSending = false, roomIds = emptySet())
    enqueued.element = true
}
