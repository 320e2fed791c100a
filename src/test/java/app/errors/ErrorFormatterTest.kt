/*
 * Checks the text ErrorFormatter.describe returns for three failures. A forbidden server error
 * yields the server's own message, a rate-limit error yields a fixed sentence with the wait time,
 * and a network failure yields a fixed connection message.
 */
package app.errors

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import im.vector.app.core.resources.StringProvider
import org.gallarel.android.sdk.api.failure.Failure
import org.gallarel.android.sdk.api.failure.MatrixError
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class ErrorFormatterTest {

    private val formatter = ErrorFormatter(StringProvider(ApplicationProvider.getApplicationContext<Context>().resources))

    @Test
    fun serverErrorsSayWhatTheServerSaidAndWhenToRetry() {
        assertEquals("Invalid password", formatter.describe(Failure.ServerError(MatrixError("M_FORBIDDEN", "Invalid password"), 403)))
        // A retryAfterMillis of 2500 shows as 3 seconds, so the wait is not cut down to 2.
        assertEquals(
                "Too many requests were sent. You can try again in 3 seconds.",
                formatter.describe(Failure.ServerError(MatrixError(MatrixError.M_LIMIT_EXCEEDED, "Too many requests", retryAfterMillis = 2500), 429))
        )
        assertEquals("No network. Please check your Internet connection.", formatter.describe(Failure.NetworkConnection(IOException())))
    }
}
