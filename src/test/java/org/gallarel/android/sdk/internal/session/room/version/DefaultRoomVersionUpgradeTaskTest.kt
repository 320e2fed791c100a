/*
 * Checks DefaultRoomVersionUpgradeTask against a MockWebServer in two cases: a successful upgrade
 * request with its answer, and a refused access token. Before each test, setUp makes a fresh
 * server, Retrofit client and task. The session context adds every global error it receives to
 * globalErrors, so the second test can check what the task reported.
 */
package org.gallarel.android.sdk.internal.session.room.version

import app.di2.JsonAdapters
import app.factories.RetrofitFactory
import app.factories.SessionContext
import app.room2.RoomUpgradeTask
import io.realm.RealmConfiguration
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.gallarel.android.sdk.api.failure.Failure
import org.gallarel.android.sdk.api.failure.GlobalError
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import roomfactory.RoomSummaryStore

class DefaultRoomVersionUpgradeTaskTest {
    private val server = MockWebServer()
    private val globalErrors = mutableListOf<GlobalError>()
    private lateinit var task: DefaultRoomVersionUpgradeTask

    @Before
    fun setUp() {
        server.start()
        val roomApi = RetrofitFactory(JsonAdapters.moshi)
                .create(OkHttpClient(), server.url("/").toString())
                .create(RoomSummaryStore::class.java)
        val sessionContext = object : SessionContext {
            override fun handleGlobalError(globalError: GlobalError) {
                globalErrors.add(globalError)
            }
        }
        // The task does not read the Realm configuration, so a bare instance stands in for it.
        val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
        task = DefaultRoomVersionUpgradeTask(roomApi, sessionContext, unsafe.allocateInstance(RealmConfiguration::class.java) as RealmConfiguration)
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun asksForTheNewVersionAndGivesTheReplacementRoom() = runBlocking {
        // The task's execute must return the replacement_room of this answer.
        server.enqueue(MockResponse().setBody("""{"replacement_room":"!new:example.org"}"""))

        val newRoomId = task.execute(RoomUpgradeTask.Params("!old:example.org", "9"))

        val request = server.takeRequest()
        assertEquals("POST", request.method)
        assertEquals("/_matrix/client/r0/rooms/!old:example.org/upgrade", request.path)
        // The requested version goes out as new_version, written as a JSON string.
        assertEquals("""{"new_version":"9"}""", request.body.readUtf8())
        assertEquals("!new:example.org", newRoomId)
    }

    @Test
    fun refusedTokenBecomesServerErrorAndIsReportedToTheSession() = runBlocking {
        // A 401 whose body has M_UNKNOWN_TOKEN and soft_logout true, so both the thrown failure
        // and the reported global error can be checked.
        server.enqueue(MockResponse().setResponseCode(401)
                .setBody("""{"errcode":"M_UNKNOWN_TOKEN","error":"Unknown token","soft_logout":true}"""))

        try {
            task.execute(RoomUpgradeTask.Params("!old:example.org", "9"))
            // fail throws an AssertionError, which the catch below does not match, so a normal
            // return from execute fails the test.
            fail("the task should have thrown")
        } catch (failure: Failure.ServerError) {
            assertEquals(401, failure.httpCode)
            assertEquals("M_UNKNOWN_TOKEN", failure.error.code)
        }
        // The failure must also reach the session exactly once, as InvalidToken with softLogout
        // taken from the body.
        assertEquals(listOf(GlobalError.InvalidToken(softLogout = true)), globalErrors)
    }
}
