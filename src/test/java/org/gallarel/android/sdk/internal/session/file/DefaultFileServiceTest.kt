/*
 * Checks DefaultFileService against a MockWebServer that its content URL resolver points at. An
 * mxc URL becomes a media download path. The body lands in a cached file, which a second call
 * reuses without a second request, and a content URI is then available for it. A 404 instead gives
 * an IOException and no URI.
 */
package org.gallarel.android.sdk.internal.session.file

import androidx.test.core.app.ApplicationProvider
import dagger.Lazy
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.gallarel.android.sdk.api.session.room.model.message.ImageContent
import org.gallarel.android.sdk.internal.session.content.DefaultContentUrlResolver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DefaultFileServiceTest {
    /**
     * Started on construction so that server.url can be passed to the resolver below.
     */
    private val server = MockWebServer().apply { start() }
    private val service = DefaultFileService(
            ApplicationProvider.getApplicationContext(),
            Lazy { OkHttpClient() },
            DefaultContentUrlResolver(server.url("/").toString())
    )

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun downloadsTheImageOnceIntoTheCacheAndSharesIt() = runBlocking {
        server.enqueue(MockResponse().setBody("picture"))
        val image = ImageContent("m.image", "cat.png", url = "mxc://example.org/abc")

        val file = service.downloadFile(image)
        // Only one response is queued; the check on requestCount below shows this second call
        // never reaches the server.
        service.downloadFile(image)

        // The mxc URL's server name and media id become the last two segments of the download
        // path.
        assertEquals("/_matrix/media/r0/download/example.org/abc", server.takeRequest().path)
        assertEquals(1, server.requestCount)
        assertEquals("picture", file.readText())
        // Once the file is cached, getTempUri gives a content URI for it.
        assertEquals("content", service.getTempUri(image)?.scheme)
    }

    @Test
    fun aFailedDownloadLeavesNoFile() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(404))
        val image = ImageContent("m.image", "gone.png", url = "mxc://example.org/gone")

        // runCatching keeps the failure as a value so its type can be checked.
        val failure = runCatching { service.downloadFile(image) }.exceptionOrNull()

        assertTrue(failure is java.io.IOException)
        // Nothing was cached, so there is no URI to hand out.
        assertNull(service.getTempUri(image))
    }
}
