/*
 * Reads and changes the state of one room. getStateEvents opens the store, selects the room's
 * current state events of the given types with any state key, and decodes each into an Event.
 * sendStateEvent posts a state event and returns the server's event id. updateAvatar reads the
 * picture, uploads it, and only then sends an m.room.avatar event that points at the uploaded
 * content.
 */
package org.gallarel.android.sdk.internal.session.room.state

import android.content.ContentResolver
import android.net.Uri
import app.di2.JsonAdapters
import app.factories.SessionContext
import com.squareup.moshi.Types
import com.zhuinden.monarchy.Monarchy
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.FileNotFoundException
import org.gallarel.android.sdk.api.query.QueryStringValue
import org.gallarel.android.sdk.api.session.events.model.Event
import org.gallarel.android.sdk.api.session.room.state.StateService
import org.gallarel.android.sdk.internal.network.executeRequest
import org.gallarel.android.sdk.internal.session.content.ContentUploadAPI
import roomfactory.RoomSummaryStore

/**
 * The state of the room [roomId]: read from the session's store, changed on the server (an avatar uploaded first).
 */
internal class DefaultStateService(
        private val roomId: String,
        private val monarchy: Monarchy,
        private val stateEventDataSource: StateEventDataSource,
        private val roomAPI: RoomSummaryStore,
        private val globalErrorReceiver: SessionContext,
        private val contentResolver: ContentResolver,
        private val contentUploadAPI: ContentUploadAPI
) : StateService {
    /** Makes the service of a room (the pending graph's `roomfactory.SessionRoomFactory` takes it). */
    interface Factory


    /**
     * Built once per service and reused to decode each stored JSON content into a string-keyed
     * map.
     */
    private val contentAdapter = JsonAdapters.moshi.adapter<Map<String, Any>>(
            Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
    )

    override fun getStateEvents(eventTypes: Set<String>): List<Event> {
        // The Realm lives only for this call, so every Event is built before use closes it; an
        // empty eventTypes set adds no type condition and returns all types.
        return Realm.getInstance(monarchy.getRealmConfiguration()).use { realm ->
            stateEventDataSource.buildStateEventQuery(realm, roomId, eventTypes, QueryStringValue.NoCondition)
                    .findAll()
                    .map { state ->
                        val root = state.root
                        // Sender, timestamp and content come from the root event and are null when
                        // there is none; type and state key come from the state entity.
                        Event(
                                type = state.type,
                                eventId = state.eventId,
                                content = root?.content?.let { contentAdapter.fromJson(it) },
                                originServerTs = root?.originServerTs,
                                senderId = root?.senderId,
                                stateKey = state.stateKey,
                                roomId = roomId
                        )
                    }
        }
    }

    override suspend fun sendStateEvent(eventType: String, stateKey: String, body: Map<String, Any>): String {
        // The reply is read as a map, and a missing or non-string event_id makes the cast throw.
        return executeRequest(globalErrorReceiver) {
            roomAPI.sendStateEvent(roomId, eventType, stateKey, body)
        }["event_id"] as String
    }

    override suspend fun updateAvatar(avatarUri: Uri, fileName: String) {
        // The read runs on the IO dispatcher and holds the whole file in memory; a null stream
        // becomes FileNotFoundException naming the URI.
        val bytes = withContext(Dispatchers.IO) { contentResolver.openInputStream(avatarUri)?.use { it.readBytes() } } ?: throw FileNotFoundException(avatarUri.toString())
        val upload = executeRequest(globalErrorReceiver) {
            contentUploadAPI.upload(fileName, bytes.toRequestBody(contentResolver.getType(avatarUri)?.toMediaTypeOrNull()))
        }
        // The state key is empty, and the body is {url: content_uri}; a missing content_uri makes
        // the cast throw before anything is sent.
        sendStateEvent("m.room.avatar", "", mapOf("url" to upload["content_uri"] as String))
    }
}
