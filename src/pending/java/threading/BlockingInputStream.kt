/*
 * Wraps a ByteReadChannel as a blocking java.io InputStream. Construction fails when the current
 * thread's registered parker is ForbiddenParker. Reads are synchronized and go through adapter.b.
 * close shuts down the channel, the scope and the adapter.
 */
package threading

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.jvm.javaio.`InputAdapter$loop$1`
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.CancellationException
import ny.a1_2
import ny.t0_2
import ny.y0_2

class BlockingInputStream(channel: ByteReadChannel, context: y0_2) : InputStream() {
    private val channel: ByteReadChannel

    override fun available(): Int {
        return channel.i()
    }

    @Synchronized
    @Throws(IOException::class)
    override fun close() {
        super.close()
        channel.g(null)
        // Cancel the job only while it has not completed yet
        if (scope.U() is t0_2) {
            scope.k(null)
        }
        adapter.c?.dispose()
        // This resumes adapter.b_4 with a CancellationException failure.
        adapter.b_4.resumeWith(Result.failure(CancellationException("Stream closed")))
    }

    private var singleByte: ByteArray? = null

    @Synchronized
    override fun read(): Int {
        // The one-byte buffer is made on first use and then reused, since @Synchronized keeps
        // calls from overlapping.
        val dst = singleByte ?: ByteArray(1).also { singleByte = it }
        val rc: Int = adapter.b(0, dst, 1)
        if (rc == -1) return -1
        if (rc != 1) error("rc should be 1 or -1 but got $rc")
        // The mask turns byte 0xFF into 255 instead of -1, so it is not mistaken for end of
        // stream.
        return dst[0].toInt() and 0xFF
    }

    @Synchronized
    override fun read(buffer: ByteArray?, offset: Int, length: Int): Int {
        // A null buffer throws NullPointerException here.
        return adapter.b(offset, buffer!!, length)
    }

    private val scope: a1_2
    private val adapter: `InputAdapter$loop$1`

    init {
        // The check runs before any field is set, so a refused thread never builds the scope or
        // the adapter.
        if (ParkerRegistry.current() === ForbiddenParker) {
            error("Using blocking primitives on this dispatcher is not allowed. Consider using async channel instead or use blocking primitives in withContext(Dispatchers.IO) instead.")
        }
        this.channel = channel
        scope = a1_2(context)
        adapter = `InputAdapter$loop$1`(context, this)
    }
}
