/*
 * Drives the attachments preview screen under Robolectric with two attachments passed through the
 * screen's own newIntent. The test removes the attachment shown first, turns compression on and
 * presses send. It then reads the result back through getOutput and getCompressMedia, so it checks
 * the whole path from the args going in to the result coming out.
 */
package im.vector.app.features.attachments.preview

import android.app.Activity
import android.net.Uri
import android.widget.CheckBox
import androidx.test.core.app.ApplicationProvider
import com.fenlavel.chat.R
import im.vector.app.VectorApplication
import org.gallarel.android.sdk.api.session.content.ContentAttachmentData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The attachments preview, opened with the intent the program uses and injected by the program's graph. */
@RunWith(RobolectricTestRunner::class)
class AttachmentsPreviewActivityTest {

    /**
     * The application object the program runs as; newIntent builds the screen's intent from it.
     */
    private val app = ApplicationProvider.getApplicationContext<VectorApplication>()

    /**
     * Gives each attachment a content Uri built from its name. Two calls with the same name give
     * equal fields, which is what the check at the end compares against.
     */
    private fun picture(name: String) = ContentAttachmentData(size = 100, name = name, queryUri = Uri.parse("content://org.example.files/$name"),
            mimeType = "video/mp4", type = ContentAttachmentData.Type.VIDEO)

    @Test
    fun theAttachmentsKeptComeBackWithTheCompressionChoice() {
        // canCompress = true is what makes the compression checkbox appear at all.
        val args = AttachmentsPreviewArgs(listOf(picture("first.mp4"), picture("second.mp4")), canCompress = true)
        val activity = Robolectric.buildActivity(AttachmentsPreviewActivity::class.java, AttachmentsPreviewActivity.newIntent(app, args)).setup().get()
        // Runs the work that setup queued on the main looper, so the first attachment is on screen
        // before its remove button is pressed.
        ShadowLooper.idleMainLooper()

        // The first one is shown; it is removed. Compression is offered, off at first, and chosen.
        activity.requireViewById<android.view.View>(R.id.attachmentPreviewerRemoveButton).performClick()
        val compress = activity.requireViewById<CheckBox>(R.id.attachmentPreviewerCompressCheckBox)
        // The box must start unchecked, so the single click turns compression on; if it started
        // checked, the click would turn it off and the last assertion would fail.
        assertEquals(false, compress.isChecked)
        compress.performClick()
        activity.requireViewById<android.view.View>(R.id.attachmentPreviewerSendButton).performClick()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent
        // Of first.mp4 and second.mp4, removing the one shown first leaves only second.mp4. This
        // assertion compares a freshly built instance, so it holds only if ContentAttachmentData
        // compares by value.
        assertEquals(listOf(picture("second.mp4")), AttachmentsPreviewActivity.getOutput(result))
        assertTrue(AttachmentsPreviewActivity.getCompressMedia(result))
    }
}
