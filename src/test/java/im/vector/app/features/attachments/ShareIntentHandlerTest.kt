/*
 * Registers a content provider as another app's files and passes ShareIntentHandler two share
 * intents. A SEND_MULTIPLE of three URIs yields attachments only for the two files the provider
 * knows, each typed by its MIME type. A plain-text SEND goes to the text callback and adds no
 * attachment. Both calls report true.
 */
package im.vector.app.features.attachments

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.OpenableColumns
import androidx.test.core.app.ApplicationProvider
import org.gallarel.android.sdk.api.session.content.ContentAttachmentData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShareIntentHandlerTest {

    /** Another app's files: a document and a song; any other address is unknown. */
    class SharingApp : ContentProvider() {
        /**
         * Maps file name to size and MIME type; the name is the URI's last path segment.
         */
        private val files = mapOf(
                "report.pdf" to Pair(2048L, "application/pdf"),
                "song.mp3" to Pair(4096L, "audio/mpeg")
        )

        override fun onCreate() = true

        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? {
            // An unknown name returns a null cursor, which is how gone.txt becomes unreadable.
            val (size, _) = files[uri.lastPathSegment] ?: return null
            // Only the display name and size columns are offered; the size is the first value of
            // the pair.
            return MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf(uri.lastPathSegment, size)) }
        }

        /**
         * Answers the MIME type for a known file and null for any other.
         */
        override fun getType(uri: Uri) = files[uri.lastPathSegment]?.second
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * One handler serves both intents and reads shared files through MultiPickerIncomingFiles.
     */
    private val handler = ShareIntentHandler(MultiPickerIncomingFiles(app), app)

    @Test
    fun sharedFilesBecomeAttachmentsAndSharedTextGoesToTheComposer() {
        Robolectric.setupContentProvider(SharingApp::class.java, AUTHORITY)
        val pdf = Uri.parse("content://$AUTHORITY/report.pdf")
        val song = Uri.parse("content://$AUTHORITY/song.mp3")
        // The middle URI names a file the provider doesn't have.
        val files = Intent(Intent.ACTION_SEND_MULTIPLE).setType("*/*")
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, arrayListOf(pdf, Uri.parse("content://$AUTHORITY/gone.txt"), song))
        val received = mutableListOf<ContentAttachmentData>()

        // The text callback answers false, since this intent carries no text.
        assertTrue(handler.handleIncomingShareIntent(files, { received += it }, { false }))
        // The file that can't be read is left out; each kind follows its type.
        assertEquals(
                listOf(
                        ContentAttachmentData(size = 2048, name = "report.pdf", queryUri = pdf, mimeType = "application/pdf", type = ContentAttachmentData.Type.FILE),
                        ContentAttachmentData(size = 4096, duration = null, name = "song.mp3", queryUri = song, mimeType = "audio/mpeg", type = ContentAttachmentData.Type.AUDIO)
                ),
                received
        )

        val texts = mutableListOf<String>()
        val text = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "See you at noon")
        assertTrue(handler.handleIncomingShareIntent(text, { received += it }, { texts.add(it) }))
        assertEquals(listOf("See you at noon"), texts)
        // received still holds the two earlier attachments, so the text share added none.
        assertEquals(2, received.size)
    }

    companion object {
        private const val AUTHORITY = "org.example.sharing"
    }
}
