/*
 * Renders a KeysBackupBanner in the Setup state for three keys and checks its visibility and text.
 * It then clicks the action and close views and checks that the delegate was called in that order
 * and the banner is gone.
 */
package im.vector.app.core.ui.views

import android.view.View
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.fenlavel.chat.R
import im.vector.app.features.workers.signout.BannerState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KeysBackupBannerTest {

    /**
     * Each delegate callback appends its name, so the list records the order of the calls as well
     * as the calls themselves.
     */
    private val calls = mutableListOf<String>()

    @Test
    fun theSetupOfferLeadsToTheSetupAndClosingItHidesTheBanner() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), com.google.android.material.R.style.Theme_MaterialComponents_DayNight)
        val banner = KeysBackupBanner(context)
        banner.setDelegate(object : KeysBackupBanner.Delegate {
            override fun setupKeysBackup() {
                calls += "setup"
            }

            override fun recoverKeysBackup() {
                calls += "recover"
            }

            override fun onCloseClicked() {
                calls += "close"
            }
        })

        // The 3 given to Setup is the count in the text below.
        banner.render(BannerState.Setup(3), recoveryKeyCreationFlow = false)
        assertEquals(View.VISIBLE, banner.visibility)
        assertEquals("Keys not backed up: 3. You could lose access to your encrypted messages.",
                banner.findViewById<TextView>(R.id.keysBackupBannerText)!!.text.toString())

        banner.findViewById<View>(R.id.keysBackupBannerAction)!!.performClick()
        // Close both reaches the delegate and hides the banner, as the last two assertions check.
        banner.findViewById<View>(R.id.keysBackupBannerClose)!!.performClick()

        assertEquals(listOf("setup", "close"), calls)
        assertEquals(View.GONE, banner.visibility)
    }
}
