package org.gallarel.android.sdk.internal.session.room.tags

import app.factories.SessionContext
import org.gallarel.android.sdk.api.session.room.tags.TagsService
import org.gallarel.android.sdk.internal.network.executeRequest
import roomfactory.RoomSummaryStore

/**
 * The user's tags of the room [roomId], set on the server; the next sync brings them to the store.
 */
internal class DefaultTagsService(
        private val roomId: String,
        private val userId: String,
        private val roomAPI: RoomSummaryStore,
        private val globalErrorReceiver: SessionContext
) : TagsService {

    override suspend fun addTag(tag: String, order: Double?) {
        executeRequest(globalErrorReceiver) { roomAPI.putTag(userId, roomId, tag, TagBody(order)) }
    }

    override suspend fun deleteTag(tag: String) {
        executeRequest(globalErrorReceiver) { roomAPI.deleteTag(userId, roomId, tag) }
    }
}
