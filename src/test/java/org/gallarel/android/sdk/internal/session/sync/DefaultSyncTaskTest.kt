/*
 * Checks that DefaultSyncTask builds each sync URL from its parameters, and that it carries the
 * next_batch of one answer into the since of the next request. The task reaches a MockWebServer
 * through a Retrofit SyncApi, ignores global errors, and is given a handleResponse that does
 * nothing.
 */
package org.gallarel.android.sdk.internal.session.sync

import app.di2.JsonAdapters
import app.factories.RetrofitFactory
import app.factories.SessionContext
import app.sync.SyncApi
import app.sync.SyncTask
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.gallarel.android.sdk.api.failure.GlobalError
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class DefaultSyncTaskTest {
    private val server = MockWebServer().apply { start() }
    private val task = DefaultSyncTask(
            RetrofitFactory(JsonAdapters.moshi).create(OkHttpClient(), server.url("/").toString()).create(SyncApi::class.java),
            object : SessionContext {
                override fun handleGlobalError(globalError: GlobalError) = Unit
            },
            handleResponse = {}
    )

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun eachSyncStartsFromTheTokenOfTheLastAnswer() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"next_batch":"s1"}"""))
        server.enqueue(MockResponse().setBody("""{"next_batch":"s2"}"""))

        val first = task.execute(SyncTask.Params(0, null, false))
        // Both calls pass null as their second parameter, so the since=s1 in the second URL can
        // only come from the first answer.
        task.execute(SyncTask.Params(30_000, null, false))

        assertEquals("s1", first.nextBatch)
        val firstUrl = server.takeRequest().requestUrl!!
        assertEquals("/_matrix/client/r0/sync", firstUrl.encodedPath)
        // The first URL has only timeout=0, because there is no earlier answer to start from.
        assertEquals(mapOf("timeout" to "0"), firstUrl.queryParameterNames.associateWith { firstUrl.queryParameter(it) })
        val secondUrl = server.takeRequest().requestUrl!!
        assertEquals(mapOf("since" to "s1", "timeout" to "30000"), secondUrl.queryParameterNames.associateWith { secondUrl.queryParameter(it) })
    }
}
