/*
 * Runs the new SMS chat activity under Robolectric from an ACTION_SENDTO smsto intent, taps the
 * "SMS" row of its picker dialog, and checks that the next started activity is the native SMS room
 * detail, carrying thread 7 and the number "+15551234". Before the screen starts, the Threads
 * provider is registered under the "mms-sms" authority and the app is made the default SMS
 * package. Work behind the dialog and the click runs partly off the main thread. So idle()
 * alternates looper time with real sleeps, and both the row search and the started-activity check
 * poll. The second test reruns the first with a whoAmI that holds no bridges.
 */
package com.fenlavel.ui.compose.screen.newchat

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.WindowManagerGlobal
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.fenlavel.api.WhoAmI
import im.vector.app.features.home.room.detail.NativeSMSRoomDetailActivity
import im.vector.app.features.home.room.detail.NativeSMSTimelineArgs
import im.vector.app.test.ProgramSession
import im.vector.app.test.composeRoot
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowTelephony
import org.robolectric.util.ReflectionHelpers

/** The new SMS chat screen, signed in, opened by the system's "send to" intent for a number as the manifest declares. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class NewSMSChatActivityTest {

    private val program = ProgramSession()
    private val app = program.app

    @After
    fun tearDown() = program.close()

    /** The phone's conversations: every set of recipients is thread 7. */
    class Threads : ContentProvider() {
        override fun onCreate() = true
        // Only a query whose path is exactly "/threadID" gets a row, the id 7; any other query
        // gets an empty cursor with the single column _id.
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?) =
                MatrixCursor(arrayOf("_id")).apply { if (uri.path == "/threadID") addRow(arrayOf(7L)) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
    }

    @Test
    fun aNumberSentToOffersTheSmsBridgeWhichOpensItsThread() {
        // Registered before the screen is built, so the thread lookup made after the click can
        // reach Threads.
        Robolectric.setupContentProvider(Threads::class.java, "mms-sms")
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(app.packageName)
        // "%2B" decodes to "+", so the recipient expected below is "+15551234".
        val screen = Robolectric.buildActivity(NewSMSChatActivity::class.java, Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:%2B15551234"))).setup()
        idle()

        click("SMS")
        var room: Intent? = null
        // Up to 20 tries. The first started activity found is kept, and later tries stop there.
        // Each miss idles the main looper once more, which is about 1 s of looper time per miss.
        repeat(20) { room = room ?: shadowOf(app).nextStartedActivity ?: run { idle(); null } }
        assertEquals(NativeSMSRoomDetailActivity::class.java.name, room!!.component!!.className)
        val summary = room!!.getParcelableExtra<NativeSMSTimelineArgs>(NativeSMSRoomDetailActivity.EXTRA_NATIVE_SMS_ROOM_DETAIL_ARGS)!!.conversationSummary
        assertEquals(7L to "+15551234", summary.threadId to summary.recipients.single().address)
        // Destroyed, the screen lets Compose's main dispatcher go on to the frames of later screens.
        screen.close()
        idle()
    }

    @Test
    fun aUserWithoutABridgeTokenIsOfferedTheSmsBridgeToo() {
        program.graph.getVectorPreferences().whoAmI = WhoAmI.fromString("""{"user":{"bridges":{}},"userInfo":{"username":"alice","bridgeClusterId":"c1"}}""")
        aNumberSentToOffersTheSmsBridgeWhichOpensItsThread()
    }

    /**
     * Each of the 20 rounds moves the main looper 50 ms on and sleeps 10 ms of real time. One call
     * therefore covers 1 s of looper time and at least 200 ms of real time for other threads.
     */
    private fun idle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
    }

    /** Clicks the row of the picker dialog (the newest window) whose texts include [text], once the dialog shows it. */
    private fun click(text: String) {
        // mViews is read by reflection, and its last view is taken as the newest window. In that
        // window's merged semantics tree, the row is the first node with a click action and a text
        // equal to [text].
        fun row() = ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews").lastOrNull()?.composeRoot()
                ?.semanticsOwner?.getAllSemanticsNodes(mergingEnabled = true)?.firstOrNull { node ->
                    node.config.getOrNull(SemanticsActions.OnClick) != null && node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
                }
        // Waits for up to 100 idle() calls; rounds after the row appears only re-check it. If the
        // row never shows, the !! on the next line fails the test.
        repeat(100) { if (row() == null) idle() }
        row()!!.config[SemanticsActions.OnClick].action!!()
        idle()
    }
}
