/*
 * Checks both sides of the user code screen. The first test reaches the screen from settings,
 * shows the user's id and decodes the QR image with ZXing to read back their matrix.to link. The
 * second test starts home from the launcher and opens the scanner from the screen's scan button.
 * It then hands the scanner a decoded code for the other account. That must start a room screen
 * for a direct chat. The invite stored on the server for that chat must carry `is_direct`.
 */
package im.vector.app.features.usercode

import android.Manifest
import android.content.ComponentName
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import im.vector.app.features.home.room.detail.RoomDetailActivity
import im.vector.app.features.home.room.detail.arguments.TimelineArgs
import im.vector.app.features.qrcode.QrCodeScannerFragment
import im.vector.app.test.awaitMain
import im.vector.app.test.otherAccount
import im.vector.app.test.startFromLauncher
import im.vector.app.features.home.HomeActivity
import org.robolectric.android.controller.ActivityController
import im.vector.app.test.serverEvents
import org.robolectric.shadows.ShadowLooper
import android.widget.ImageView
import android.widget.TextView
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.fenlavel.chat.R
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import im.vector.app.features.settings.openSettings
import im.vector.app.features.settings.shown
import im.vector.app.test.ProgramSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UserCodeActivityTest {
    /**
     * Owns the session and the app; it is closed last in `tearDown`.
     */
    private val program = ProgramSession()

    /**
     * Only the second test starts home, so this stays null in the first. `tearDown` destroys home
     * before the program is closed.
     */
    private var home: ActivityController<HomeActivity>? = null

    @After
    fun tearDown() {
        home?.pause()?.stop()?.destroy()
        program.close()
    }

    @Test
    fun settingsOpenTheUsersCodeWhoseQrCodeReadsAsTheirLink() {
        val settings = program.openSettings()
        (settings.shown() as PreferenceFragmentCompat).findPreference<Preference>("SETTINGS_USER_CODE_KEY")!!.performClick()
        // The preference starts the screen through the application, so the intent is taken from
        // `program.app`.
        val intent = shadowOf(program.app).nextStartedActivity
        val view = Robolectric.buildActivity(UserCodeActivity::class.java, intent).setup().get()
                .supportFragmentManager.findFragmentById(R.id.simpleFragmentContainer)!!.requireView()

        val userId = program.session.myUserId
        // The user is shown once the view model's state, set off the main thread, reaches the screen.
        awaitMain { view.requireViewById<TextView>(R.id.showUserCodeName).text.isNotEmpty() }
        assertEquals(userId, view.requireViewById<TextView>(R.id.showUserCodeName).text.toString())
        // The QR code is drawn as a `BitmapDrawable`, and its bitmap is what gets decoded.
        val bitmap = (view.requireViewById<ImageView>(R.id.showUserCodeQRImage).drawable as BitmapDrawable).bitmap
        // Copies the pixels row by row with a stride of one row width. `RGBLuminanceSource` reads
        // them in that order.
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        // If no QR code is found in the image, `decode` throws and the test fails.
        val read = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))))
        assertEquals("https://matrix.to/#/$userId", read.text)
    }

    @Test
    fun aScannedUsersCodeOpensTheDirectChatWithThem() {
        program.otherAccount("bob")
        // The program from its launcher syncs by itself: the direct chat made opens once that sync has stored it.
        home = program.startFromLauncher()
        // Camera access is granted before the screen starts, so the scanner can open without
        // asking for it.
        shadowOf(program.app).grantPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(UserCodeActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.showUserCodeScanButton)!!.performClick()
        // Runs the pending fragment transaction so the scanner is in the container before it is
        // read.
        ShadowLooper.idleMainLooper()
        val scanner = activity.supportFragmentManager.findFragmentById(R.id.simpleFragmentContainer) as QrCodeScannerFragment

        // Bob's code as a camera would see it, decoded as the scanner's ZXing decodes it.
        val code = QRCodeWriter().encode("https://matrix.to/#/@bob:localhost", BarcodeFormat.QR_CODE, 200, 200)
        // The `BitMatrix` is indexed by column, then row. Index `it` maps to x = it % 200 and y =
        // it / 200; for example, 201 maps to (1, 1).
        val pixels = IntArray(200 * 200) { if (code[it % 200, it / 200]) Color.BLACK else Color.WHITE }
        // The camera is skipped: the scanner gets the decoded result exactly as its own decoding
        // would hand it over.
        scanner.handleResult(QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(200, 200, pixels)))))

        // The screen finishes itself after starting the chat, so waiting for that also waits for
        // the start.
        awaitMain { activity.isFinishing }
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(ComponentName(program.app, RoomDetailActivity::class.java), opened.component)
        val roomId = opened.getParcelableExtra(RoomDetailActivity.EXTRA_ROOM_DETAIL_ARGS, TimelineArgs::class.java)!!.roomId
        // The last state event keyed to that user's id is their latest membership in the new room.
        val invite = program.serverEvents(roomId).last { it["state_key"] == "@bob:localhost" }["content"] as Map<*, *>
        // The chat is made by inviting that user as a direct chat.
        assertEquals(listOf("invite", true), listOf(invite["membership"], invite["is_direct"]))
    }
}
