/*
 * Runs DefaultSendService under Robolectric against a MockWebServer and checks the HTTP requests
 * it makes for a poll and for a media attachment. The service gets real collaborators aimed at the
 * mock server: Retrofit interfaces for sending and uploading, the application's content resolver,
 * a Monarchy over a Realm file, and a WorkManagerProvider. Sending runs on the CoroutineScope on
 * Dispatchers.IO that the service is given, so the requests can arrive after the call returns.
 * Each test therefore waits up to five seconds for each request instead of expecting it to be
 * there already.
 */
package org.gallarel.android.sdk.internal.session.room.send

import app.di2.JsonAdapters
import app.factories.RetrofitFactory
import app.factories.SessionContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.gallarel.android.sdk.api.failure.GlobalError
import org.gallarel.android.sdk.api.session.room.model.message.PollType
import org.gallarel.android.sdk.internal.di.WorkManagerProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import android.net.Uri
import org.gallarel.android.sdk.api.session.content.ContentAttachmentData
import org.gallarel.android.sdk.internal.session.content.ContentUploadAPI
import java.io.File
import roomfactory.RoomSummaryStore
import java.util.concurrent.TimeUnit
import java.util.concurrent.Executors
import com.zhuinden.monarchy.Monarchy
import io.realm.RealmConfiguration
import org.gallarel.android.sdk.internal.database.SessionRealmModule

/**
 * Robolectric supplies the Application whose content resolver, cache directory and context the
 * service is built from.
 */
@RunWith(RobolectricTestRunner::class)
class DefaultSendServiceTest {
    private val server = MockWebServer().apply { start() }
    private val retrofit = RetrofitFactory(JsonAdapters.moshi).create(OkHttpClient(), server.url("/").toString())
    private val sendService = DefaultSendService(
            "!room:example.org",
            retrofit.create(RoomSummaryStore::class.java),
            object : SessionContext {
                override fun handleGlobalError(globalError: GlobalError) = Unit
            },
            CoroutineScope(Dispatchers.IO),
            RuntimeEnvironment.getApplication().contentResolver,
            retrofit.create(ContentUploadAPI::class.java),
            Monarchy(RealmConfiguration.Builder().directory(RuntimeEnvironment.getApplication().cacheDir).name("send.realm")
                    .modules(SessionRealmModule()).build(), Executors.newSingleThreadExecutor()),
            "@alice:example.org",
            "alice",
            WorkManagerProvider(RuntimeEnvironment.getApplication(), "alice")
    )

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun aPollIsSentAsAPollStartWithItsQuestionKindAndAnswers() {
        // ${'$'} puts a literal dollar sign into the raw string, where a bare $ would start a
        // template.
        server.enqueue(MockResponse().setBody("""{"event_id":"${'$'}poll"}"""))

        sendService.sendPoll(PollType.UNDISCLOSED, "Lunch?", listOf("Pizza", "Soup"))

        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("PUT", request.method)
        // Only the prefix is checked, because the path ends in a transaction id that the service
        // chooses.
        assertTrue(request.path!!.startsWith("/_matrix/client/r0/rooms/!room:example.org/send/org.matrix.msc3381.poll.start/"))
        // The body is read as an untyped map, so the test checks the JSON keys that go over the
        // wire rather than the SDK's model classes.
        @Suppress("UNCHECKED_CAST")
        val poll = (JsonAdapters.moshi.adapter(Map::class.java).fromJson(request.body.readUtf8()) as Map<String, Any>)["org.matrix.msc3381.poll.start"] as Map<String, Any>
        assertEquals(mapOf("org.matrix.msc1767.text" to "Lunch?"), poll["question"])
        assertEquals("org.matrix.msc3381.poll.undisclosed", poll["kind"])
        assertEquals(listOf("Pizza", "Soup"), (poll["answers"] as List<Map<String, Any>>).map { it["org.matrix.msc1767.text"] })
    }

    @Test
    fun mediaIsUploadedThenSentAsAMessageWithItsContentUri() {
        // A three-byte file, so the upload's body size can be compared exactly with the
        // attachment's declared size of 3.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "cat.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The answers are queued in order: the upload's content URI first, then the event id of
        // the message that carries it.
        server.enqueue(MockResponse().setBody("""{"content_uri":"mxc://example.org/cat"}"""))
        server.enqueue(MockResponse().setBody("""{"event_id":"${'$'}cat"}"""))

        // With an empty roomIds set, the message still goes to the service's own room, as the path
        // of the second request shows, and with compression off the test expects the uploaded
        // bytes unchanged.
        sendService.sendMedia(
                ContentAttachmentData(size = 3, name = "cat.png", queryUri = Uri.fromFile(file), mimeType = "image/png", type = ContentAttachmentData.Type.IMAGE),
                compressBeforeSending = false,
                roomIds = emptySet()
        )

        val upload = server.takeRequest(5, TimeUnit.SECONDS)!!
        // The attachment's name goes out as the filename query parameter, and its mime type goes
        // out as the Content-Type header.
        assertEquals("/_matrix/media/r0/upload?filename=cat.png", upload.path)
        assertEquals("image/png", upload.getHeader("Content-Type"))
        assertEquals(3L, upload.bodySize)
        val send = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertTrue(send.path!!.startsWith("/_matrix/client/r0/rooms/!room:example.org/send/m.room.message/"))
        @Suppress("UNCHECKED_CAST")
        val content = JsonAdapters.moshi.adapter(Map::class.java).fromJson(send.body.readUtf8()) as Map<String, Any>
        assertEquals("m.image", content["msgtype"])
        // The message's url is the content URI from the upload's answer, which shows that the
        // second request was built from the first request's answer.
        assertEquals("mxc://example.org/cat", content["url"])
    }
}
