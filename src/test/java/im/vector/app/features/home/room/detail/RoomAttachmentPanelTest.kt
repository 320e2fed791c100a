/*
 * Tests the composer's attachment panel on the room screen. DocumentsApp plays another app's
 * document provider, serving cache files by the URI's last path segment. Each test registers it
 * after the picker intent is recorded, writes the file, and hands the picker a result pointing at
 * that file. The first test opens the room screen directly, checks the uploaded file's message on
 * the server, then checks that the location entry starts the sharing screen. The second comes in
 * from the launcher, waits for the picked image's tile in the composer, confirms nothing was sent,
 * runs the preview and passes its result back.
 */
package im.vector.app.features.home.room.detail

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import im.vector.app.features.home.room.detail.arguments.TimelineArgs
import im.vector.app.features.location.LocationSharingActivity
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.awaitServerEvent
import im.vector.app.test.clickNode
import im.vector.app.test.composeRoot
import im.vector.app.test.descriptions
import im.vector.app.test.serverEvents
import im.vector.app.test.storedRoom
import im.vector.app.test.openRoom
import im.vector.app.test.find
import im.vector.app.test.startFromLauncher
import im.vector.app.features.attachments.preview.AttachmentsPreviewActivity
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import com.fenlavel.chat.R
import kotlinx.coroutines.runBlocking
import im.vector.app.test.texts
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * The composer's "Add" opens the attachment panel: a file picked there is uploaded and sent, and its location entry opens the
 * sharing screen. A picked image waits in the composer, goes through the preview and is sent.
 */
@RunWith(RobolectricTestRunner::class)
class RoomAttachmentPanelTest {

    /** Another app's documents: the files of its cache, by name. */
    class DocumentsApp : ContentProvider() {
        /**
         * Returning true marks the provider as ready to serve.
         */
        override fun onCreate() = true
        /**
         * Gives one row holding the display name (the URI's last segment) and the size (the file's
         * length), the two columns a picker's caller reads.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
                MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf(uri.lastPathSegment, file(uri).length())) }
        /**
         * The type depends only on the extension: names ending in ".png" are image/png and all
         * others text/plain, so cat.png takes the image path and the .txt files take the file
         * path.
         */
        override fun getType(uri: Uri) = if (uri.lastPathSegment!!.endsWith(".png")) "image/png" else "text/plain"
        /**
         * The file is opened read-only whatever mode is asked for.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY)
        /**
         * Nothing can be written: insert gives null, and delete and update report 0 rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
        /**
         * The context is present once setupContentProvider has attached the provider.
         */
        private fun file(uri: Uri) = File(context!!.cacheDir, uri.lastPathSegment!!)
    }
    private val program = ProgramSession()

    @After
    fun tearDown() {
        // A second of main-looper time lets the work the screens posted run before the session is
        // closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        program.close()
    }

    @Test
    fun aFilePickedOnThePanelIsSentAndItsLocationEntryOpensTheSharingScreen() {
        val roomId = program.storedRoom(CreateRoomParams(name = "Lobby"))
        val activity = Robolectric.buildActivity(RoomDetailActivity::class.java,
                RoomDetailActivity.newIntent(program.app, TimelineArgs(roomId = roomId), false)).setup().get()
        // The clicks below search Compose's semantics, so the test waits for the Compose root to
        // exist.
        awaitMain { activity.window.decorView.composeRoot() != null }
        activity.clickNode { "Add" in it.descriptions() }

        activity.clickNode { "Files" in it.texts() }
        val picker = shadowOf(activity).nextStartedActivity
        // The "Files" entry must open the system document picker.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.action)
        Robolectric.setupContentProvider(DocumentsApp::class.java, "documents")
        File(program.app.cacheDir, "notes.txt").writeText("Agenda")
        // Counting the events now lets the wait skip the room's earlier events.
        val before = program.serverEvents(roomId).size
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.parse("content://documents/notes.txt")))
        val content = program.awaitServerEvent(roomId, before, "m.room.message")
        assertEquals("m.file", content["msgtype"])
        assertEquals("notes.txt", content["body"])
        assertTrue((content["url"] as String).startsWith("mxc://"))

        activity.clickNode { "Location" in it.texts() }
        // Only the class of the next started activity is checked; the sharing screen is not built.
        assertEquals(LocationSharingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aPickedImageWaitsInTheComposerAndIsSentThroughThePreview() {
        // The room is created on the server through the session, so it reaches the screen from
        // home by its name.
        val roomId = runBlocking { program.session.roomService().createRoom(CreateRoomParams(name = "Lobby")) }
        val home = program.startFromLauncher()
        val screen = home.get().openRoom("Lobby")
        val activity = screen.get()
        // the composer's media row: a picked image's tile, beside its remove button
        fun media(): SemanticsNode? = activity.window.decorView.composeRoot()!!.semanticsOwner.unmergedRootSemanticsNode
                .find { node -> node.children.any { SemanticsActions.OnClick in it.config && it.descriptions() == listOf("Cancel Attachment") } }
                ?.children?.firstOrNull { SemanticsActions.OnClick in it.config && "Cancel Attachment" !in it.descriptions() }
        // The finally block destroys both screens even when an assert fails, before tearDown
        // closes the program.
        try {
            awaitMain { activity.window.decorView.composeRoot() != null }
            activity.clickNode { "Add" in it.descriptions() }
            activity.clickNode { "Files" in it.texts() }
            val picker = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.action)
            Robolectric.setupContentProvider(DocumentsApp::class.java, "documents")
            // The bytes 0 through 63 under a .png name; DocumentsApp's extension check reports
            // them as image/png.
            File(program.app.cacheDir, "cat.png").writeBytes(ByteArray(64) { it.toByte() })
            shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.parse("content://documents/cat.png")))

            // the image waits in the composer, not sent; a tap on it opens the preview
            awaitMain { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); media() != null }
            // No message has been sent yet: the image only waits in the composer.
            assertEquals(0, program.serverEvents(roomId).count { it["type"] == "m.room.message" })
            media()!!.config[SemanticsActions.OnClick].action!!.invoke()
            // The preview is started for a result, so it is read from the for-result queue along
            // with its intent.
            val preview = shadowOf(activity).nextStartedActivityForResult
            assertEquals(AttachmentsPreviewActivity::class.java.name, preview.intent.component!!.className)
            val previewScreen = Robolectric.buildActivity(AttachmentsPreviewActivity::class.java, preview.intent).setup()
            previewScreen.get().requireViewById<View>(R.id.attachmentPreviewerSendButton).performClick()
            // Passes the preview's result code and intent back to the room screen, doing what the
            // system would do when the preview finishes.
            shadowOf(activity).receiveResult(preview.intent, shadowOf(previewScreen.get()).resultCode, shadowOf(previewScreen.get()).resultIntent)
            previewScreen.pause().stop().destroy()

            // Counting from 0 is enough here, since the check above found no message in the room
            // before this one.
            val content = program.awaitServerEvent(roomId, 0, "m.room.message")
            assertEquals(listOf("m.image", "cat.png"), listOf(content["msgtype"], content["body"]))
            assertTrue((content["url"] as String).startsWith("mxc://"))
            // Once the image is sent, its tile must leave the composer.
            awaitMain { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); media() == null }
        } finally {
            screen.pause().stop().destroy()
            home.pause().stop().destroy()
        }
    }
}
