package org.gallarel.android.sdk.internal.session.room.create

import app.di2.JsonAdapters
import app.factories.RetrofitFactory
import app.factories.SessionContext
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.gallarel.android.sdk.api.failure.Failure
import org.gallarel.android.sdk.api.failure.GlobalError
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomPreset
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import roomfactory.RoomSummaryStore

class DefaultCreateRoomTaskTest {
    private val server = MockWebServer().apply { start() }
    private val roomApi = RetrofitFactory(JsonAdapters.moshi)
            .create(OkHttpClient(), server.url("/").toString())
            .create(RoomSummaryStore::class.java)
    private val task = DefaultCreateRoomTask(roomApi, object : SessionContext {
        override fun handleGlobalError(globalError: GlobalError) = Unit
    })

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun postsTheRoomAndGivesTheNewRoomId() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"room_id":"!new:example.org"}"""))

        val roomId = task.execute(CreateRoomParams(name = "Chat", roomAliasName = "chat",
                preset = CreateRoomPreset.PRESET_PUBLIC_CHAT, invitedUserIds = listOf("@bob:example.org")))

        val request = server.takeRequest()
        assertEquals("POST", request.method)
        assertEquals("/_matrix/client/r0/createRoom", request.path)
        assertEquals("""{"name":"Chat","room_alias_name":"chat","preset":"public_chat","invite":["@bob:example.org"]}""",
                request.body.readUtf8())
        assertEquals("!new:example.org", roomId)
    }

    @Test
    fun aTakenAliasBecomesServerError() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(400)
                .setBody("""{"errcode":"M_ROOM_IN_USE","error":"Room alias already taken"}"""))

        try {
            task.execute(CreateRoomParams(roomAliasName = "chat"))
            fail("the task should have thrown")
        } catch (failure: Failure.ServerError) {
            assertEquals(400, failure.httpCode)
            assertEquals("M_ROOM_IN_USE", failure.error.code)
        }
    }
}
