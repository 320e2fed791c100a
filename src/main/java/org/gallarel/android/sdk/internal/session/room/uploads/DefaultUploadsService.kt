/*
 * Fetches one backward page of a room's messages from the server, starting at the given token, and
 * turns each message that shares a file into an upload entry. The page's end token is returned so
 * the caller can ask for the next page.
 */
package org.gallarel.android.sdk.internal.session.room.uploads

import app.factories.SessionContext
import org.gallarel.android.sdk.api.session.room.uploads.GetUploadsResult
import org.gallarel.android.sdk.api.session.room.uploads.UploadEvent
import org.gallarel.android.sdk.api.session.room.uploads.UploadsService
import org.gallarel.android.sdk.internal.network.executeRequest
import roomfactory.RoomSummaryStore

/**
 * Pages back through the room [roomId]'s messages on the server and keeps those that share a file. The filter asks
 * the server for messages with a content address only; the messages are checked again here.
 */
internal class DefaultUploadsService(
        private val roomId: String,
        private val roomAPI: RoomSummaryStore,
        private val globalErrorReceiver: SessionContext
) : UploadsService {

    override suspend fun getUploads(numberOfEvents: Int, since: String?): GetUploadsResult {
        val page = executeRequest(globalErrorReceiver) {
            roomAPI.getRoomMessages(roomId, since, "b", numberOfEvents, FILTER)
        }
        val uploads = page.chunk.mapNotNull { event ->
            val content = event.content ?: return@mapNotNull null
            val msgType = content["msgtype"] as? String
            val url = content["url"] as? String
            // A message is kept only if it is an m.room.message of one of the four file types,
            // with a string url and an event id. Anything else, including events with no content,
            // is dropped, so a page can give fewer uploads than numberOfEvents.
            if (event.type != "m.room.message" || msgType !in UPLOAD_TYPES || url == null || event.eventId == null) return@mapNotNull null
            val info = content["info"] as? Map<*, *>
            UploadEvent(
                    root = event,
                    eventId = event.eventId,
                    msgType = msgType!!,
                    body = content["body"] as? String ?: "",
                    url = url,
                    mimeType = info?.get("mimetype") as? String,
                    width = (info?.get("w") as? Number)?.toInt(),
                    height = (info?.get("h") as? Number)?.toInt()
            )
        }
        // hasMore depends only on the end token, so a page with no uploads but an end token still
        // reports more.
        return GetUploadsResult(uploads, page.end, hasMore = page.end != null)
    }

    private companion object {
        val UPLOAD_TYPES = setOf("m.image", "m.video", "m.file", "m.audio")
        const val FILTER = """{"types":["m.room.message"],"contains_url":true}"""
    }
}
