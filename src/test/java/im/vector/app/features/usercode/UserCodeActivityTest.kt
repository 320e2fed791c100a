package im.vector.app.features.usercode

import android.graphics.drawable.BitmapDrawable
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
    private val program = ProgramSession()

    @After
    fun tearDown() = program.close()

    @Test
    fun settingsOpenTheUsersCodeWhoseQrCodeReadsAsTheirLink() {
        val settings = program.openSettings()
        (settings.shown() as PreferenceFragmentCompat).findPreference<Preference>("SETTINGS_USER_CODE_KEY")!!.performClick()
        val intent = shadowOf(program.app).nextStartedActivity
        val view = Robolectric.buildActivity(UserCodeActivity::class.java, intent).setup().get()
                .supportFragmentManager.findFragmentById(R.id.simpleFragmentContainer)!!.requireView()

        val userId = program.session.myUserId
        assertEquals(userId, view.requireViewById<TextView>(R.id.showUserCodeName).text.toString())
        val bitmap = (view.requireViewById<ImageView>(R.id.showUserCodeQRImage).drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        val read = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))))
        assertEquals("https://matrix.to/#/$userId", read.text)
    }
}
