package org.gallarel.android.sdk.api.session.room.uploads

import org.gallarel.android.sdk.api.session.events.model.Event

/**
 * The files, images, videos and audio shared in a room, newest first, a page at a time.
 */
interface UploadsService {
    /**
     * The uploads among the next [numberOfEvents] events of the room before [since] (the room's end when null).
     */
    suspend fun getUploads(numberOfEvents: Int, since: String?): GetUploadsResult
}

/** A page of uploads; [nextToken] is where the next page starts, and [hasMore] is false at the room's start. */
data class GetUploadsResult(
        val uploadEvents: List<UploadEvent>,
        val nextToken: String?,
        val hasMore: Boolean
)

/** A message that shares a file: its event and what its content says of the file. */
data class UploadEvent(
        val root: Event,
        val eventId: String,
        /** "m.image", "m.video", "m.file" or "m.audio". */
        val msgType: String,
        val body: String,
        val url: String,
        val mimeType: String?,
        val width: Int?,
        val height: Int?
)
