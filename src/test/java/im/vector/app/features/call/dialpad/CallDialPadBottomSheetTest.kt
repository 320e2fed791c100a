package im.vector.app.features.call.dialpad

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.fenlavel.chat.R
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import im.vector.app.test.HiltTestApp
import im.vector.app.test.TestActivityComponent
import im.vector.app.test.TestFragmentComponent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApp::class)
class CallDialPadBottomSheetTest {

    @Test
    fun keysTypedOnTheCallsDialPadAreShownAndSentToTheCall() {
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<HiltTestApp>()
        app.activityComponent = {
            object : TestActivityComponent {
                override fun fragmentComponent(fragment: Fragment) = object : TestFragmentComponent, CallDialPadBottomSheet_GeneratedInjector {
                    override fun injectCallDialPadBottomSheet(callDialPadBottomSheet: CallDialPadBottomSheet) = Unit
                }
            }
        }
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val sent = StringBuilder()
        val sheet = CallDialPadBottomSheet()
        sheet.callback = object : DialPadFragment.Callback {
            override fun onDigitAppended(digit: String) {
                sent.append(digit)
            }
        }
        sheet.show(activity.supportFragmentManager, "dialpad")
        ShadowLooper.idleMainLooper()
        val pad = sheet.requireView()

        pad.findViewById<TextView>(R.id.dialPadKey0)!!.performLongClick()
        for (key in listOf(R.id.dialPadKey4, R.id.dialPadKey9, R.id.dialPadKey0, R.id.dialPadKeyStar, R.id.dialPadKeyHash)) {
            pad.findViewById<TextView>(key)!!.performClick()
        }

        assertEquals("+490*#", sent.toString())
        assertEquals("+490*#", pad.findViewById<TextView>(R.id.dialPadNumber)!!.text.toString())
    }

    class HostActivity : AppCompatActivity(), GeneratedComponentManagerHolder {
        private val componentManager by lazy { ActivityComponentManager(this) }

        override fun componentManager() = componentManager

        override fun generatedComponent(): Any = componentManager.generatedComponent()

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(com.google.android.material.R.style.Theme_MaterialComponents_DayNight_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }
}
