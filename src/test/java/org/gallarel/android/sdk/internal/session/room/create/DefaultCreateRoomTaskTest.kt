package org.gallarel.android.sdk.internal.session.room.create

import app.di2.JsonAdapters
import app.factories.RetrofitFactory
import app.account.data.AccountDataApi
import app.factories.SessionContext
import im.vector.app.test.unimplemented
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.gallarel.android.sdk.api.failure.Failure
import org.gallarel.android.sdk.api.failure.GlobalError
import org.gallarel.android.sdk.api.session.accountdata.SessionAccountDataService
import org.gallarel.android.sdk.api.session.accountdata.UserAccountDataEvent
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomPreset
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.gallarel.android.sdk.internal.session.user.accountdata.DefaultUpdateUserAccountDataTask
import roomfactory.RoomSummaryStore

class DefaultCreateRoomTaskTest {
    private val server = MockWebServer().apply { start() }
    private val retrofit = RetrofitFactory(JsonAdapters.moshi).create(OkHttpClient(), server.url("/").toString())
    private val roomApi = retrofit.create(RoomSummaryStore::class.java)
    private val errors = object : SessionContext {
        override fun handleGlobalError(globalError: GlobalError) = Unit
    }

    // The user's direct chats as the session's store holds them: one with Carol.
    private val accountData = object : SessionAccountDataService by unimplemented<SessionAccountDataService>() {
        override fun getUserAccountDataEvents(filterType: Set<String>) =
                listOf(UserAccountDataEvent("m.direct", mapOf("@carol:example.org" to listOf("!old:example.org"))))
    }
    private val task = DefaultCreateRoomTask(roomApi, errors, accountData,
            DefaultUpdateUserAccountDataTask(retrofit.create(AccountDataApi::class.java), "@alice:example.org", errors))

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
    fun aDirectChatInvitesTheUserAndIsAddedToTheUsersDirectChats() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"room_id":"!new:example.org"}"""))
        server.enqueue(MockResponse().setBody("{}"))

        val roomId = task.execute(CreateRoomParams(preset = CreateRoomPreset.PRESET_TRUSTED_PRIVATE_CHAT,
                invitedUserIds = listOf("@bob:example.org"), isDirect = true))

        assertEquals("""{"preset":"trusted_private_chat","invite":["@bob:example.org"],"is_direct":true}""", server.takeRequest().body.readUtf8())
        val directChats = server.takeRequest()
        assertEquals("PUT /_matrix/client/r0/user/@alice:example.org/account_data/m.direct", "${directChats.method} ${directChats.path}")
        assertEquals("""{"@carol:example.org":["!old:example.org"],"@bob:example.org":["!new:example.org"]}""", directChats.body.readUtf8())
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
