package im.vector.app.features.home.room.detail

import android.net.Uri
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.gallarel.android.sdk.api.session.content.ContentAttachmentData
import org.gallarel.android.sdk.api.session.room.model.Membership
import v10.b

/**
 * enqueued is passed by reference, so a value written to it during enqueueing is visible to the
 * caller.
 */
private suspend fun CoroutineScope.sendMediaThroughMatrixRoom(
    roomService: b30.e_2,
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
    val queryParams = b30.f_2.a_2().apply {
        this.d = listOf(Membership.JOIN)
        this.f = b(null, null, null, null, "android-sms")
    }
    // Enqueueing runs on the main thread, and this call suspends until that work finishes.
    withContext(Dispatchers.Main) {
        enqueueMediaInMatrixRoom(roomService, queryParams, uri, threadId, duration, height, width, mimeType, type, enqueued)
    }
}
