package im.vector.app.test

import com.squareup.moshi.Moshi
import io.realm.Realm
import io.realm.RealmConfiguration
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.gallarel.android.sdk.internal.session.DefaultSessionManager
import org.gallarel.android.sdk.internal.database.model.CurrentStateEventEntity
import org.gallarel.android.sdk.internal.database.model.EventEntity
import org.gallarel.android.sdk.internal.database.model.RoomMemberSummaryEntity
import org.gallarel.android.sdk.internal.database.model.RoomSummaryEntity
import org.robolectric.shadows.ShadowLooper
import java.io.File
import kotlin.concurrent.thread

/**
 * A room made on the chat server stand-in through the session's RoomService, then put in the session's store with the
 * state the server gives it (the sync does not write rooms into the store yet), off the main thread as the sync would.
 */
fun ProgramSession.storedRoom(params: CreateRoomParams, members: Map<String, Pair<String, String?>> = emptyMap()): String {
    val roomId = runBlocking { session.roomService().createRoom(params) }
    storeState(roomId, params.name, members)
    return roomId
}

/**
 * Writes the room's current state on the server into the session's store, with [members] (user id to membership and
 * display name) that the server stand-in can't make (other users' joins, bans) as a sync would bring them.
 */
fun ProgramSession.storeState(roomId: String, name: String? = null, members: Map<String, Pair<String, String?>> = emptyMap()) {
    val adapter = Moshi.Builder().build().adapter(Map::class.java)
    val others = members.map { (userId, member) ->
        mapOf("event_id" to "\$$userId", "type" to "m.room.member", "state_key" to userId, "sender" to userId,
                "content" to mapOf("membership" to member.first, "displayname" to member.second))
    }
    val state = (serverEvents(roomId) + others).filter { it["state_key"] != null }.associateBy { it["type"] to it["state_key"] }.values
    thread {
        Realm.getInstance(sessionStore()).use { realm ->
            realm.executeTransaction { r ->
                r.insertOrUpdate(RoomSummaryEntity(roomId = roomId, name = name, displayName = name, membershipStr = "join"))
                state.forEach { e ->
                    val root = EventEntity(eventId = e["event_id"] as String, roomId = roomId, type = e["type"] as String,
                            content = adapter.toJson(e["content"] as Map<*, *>), senderId = e["sender"] as String?,
                            originServerTs = (e["origin_server_ts"] as Number?)?.toLong())
                    r.where(CurrentStateEventEntity::class.java).equalTo("roomId", roomId).equalTo("type", root.type)
                            .equalTo("stateKey", e["state_key"] as String).findAll().deleteAllFromRealm()
                    r.insert(CurrentStateEventEntity(root.eventId, root, roomId, root.type, e["state_key"] as String))
                    if (root.type == "m.room.member") {
                        val content = e["content"] as Map<*, *>
                        r.insertOrUpdate(RoomMemberSummaryEntity("$roomId/${e["state_key"]}", roomId, e["state_key"] as String,
                                content["displayname"] as String?, null, content["membership"] as String))
                    }
                }
            }
        }
    }.join()
}

/** The room's events as the server holds them, oldest first (what the screen sent). */
@Suppress("UNCHECKED_CAST")
fun ProgramSession.serverEvents(roomId: String): List<Map<String, Any?>> {
    val request = Request.Builder().url("http://127.0.0.1:${server.port}/_matrix/client/r0/rooms/$roomId/messages?dir=f&limit=1000")
            .header("Authorization", "Bearer ${session.sessionParams.credentials.accessToken}").build()
    val body = OkHttpClient().newCall(request).execute().use { it.body!!.string() }
    return (Moshi.Builder().build().adapter(Map::class.java).fromJson(body)!!["chunk"] as List<Map<String, Any?>>)
}

/** Sends the message (or event of [type]) [content] (its JSON) into the room as [sender], straight to the chat server stand-in under transaction [txnId]; its event id. */
fun ProgramSession.sendMessageOnServer(sender: Session, roomId: String, txnId: String, content: String, type: String = "m.room.message"): String {
    val request = Request.Builder().url("http://127.0.0.1:${server.port}/_matrix/client/r0/rooms/$roomId/send/$type/$txnId")
            .header("Authorization", "Bearer ${sender.sessionParams.credentials.accessToken}")
            .put(content.toRequestBody("application/json".toMediaType())).build()
    return OkHttpClient().newCall(request).execute().use { it.body!!.string() }.substringAfter("\"event_id\":\"").substringBefore('"')
}

/** Asks the chat server stand-in's client API (r0's [path], by [method], with the JSON [body]) as [sender], as another client would. */
fun ProgramSession.askServer(sender: Session, method: String, path: String, body: String) {
    val request = Request.Builder().url("http://127.0.0.1:${server.port}/_matrix/client/r0/$path")
            .header("Authorization", "Bearer ${sender.sessionParams.credentials.accessToken}")
            .method(method, body.toRequestBody("application/json".toMediaType())).build()
    OkHttpClient().newCall(request).execute().use { check(it.isSuccessful) { it.body!!.string() } }
}

private fun ProgramSession.sessionStore() = DefaultSessionManager.sessionRealmConfiguration(File(app.filesDir, session.sessionId), session.myUserId)

/**
 * The content of the first event of [type] the server holds in the room past its first [since] events, waited for:
 * the SDK sends off the main thread.
 */
fun ProgramSession.awaitServerEvent(roomId: String, since: Int, type: String): Map<*, *> {
    repeat(300) {
        ShadowLooper.idleMainLooper()
        serverEvents(roomId).drop(since).firstOrNull { it["type"] == type }?.let { return it["content"] as Map<*, *> }
        Thread.sleep(100)
    }
    throw AssertionError("no such event in $roomId")
}

/** Runs the main looper until [done]: the view models of the program's graph work on background dispatchers. */
fun awaitMain(done: () -> Boolean) {
    repeat(300) {
        ShadowLooper.idleMainLooper()
        if (done()) return
        Thread.sleep(100)
    }
    throw AssertionError("timed out")
}
