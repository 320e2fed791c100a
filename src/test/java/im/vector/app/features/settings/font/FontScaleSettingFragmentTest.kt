/*
 * Launches the font scale screen directly, turns off following the system size, picks the large
 * size, and reads the resolved scale back from the app component's font preferences. The fragment
 * is looked up again after each click, because the activity shown may change.
 */
package im.vector.app.features.settings.font

import android.widget.CompoundButton
import android.widget.RadioButton
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di3.AppComponent
import com.fenlavel.chat.R
import im.vector.app.VectorApplication
import im.vector.app.features.settings.rows
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class FontScaleSettingFragmentTest {
    private val app = ApplicationProvider.getApplicationContext<VectorApplication>()

    @Test
    fun chosenTextSizeIsSavedAndApplied() {
        val scenario = ActivityScenario.launch<FontScaleSettingActivity>(FontScaleSettingActivity.getIntent(app))

        // The screen is drawn again after each change: the list of the activity of the moment.
        fun list(): List<android.view.View> {
            var activity: FontScaleSettingActivity? = null
            // onActivity hands over the activity of the moment, which is copied out so its
            // fragment can be read.
            scenario.onActivity { activity = it }
            return rows(activity!!.supportFragmentManager.findFragmentById(R.id.simpleFragmentContainer)!!.requireView())
        }

        // The system-size switch is clicked before a size is picked, so the picked size is the one
        // resolved at the end.
        list().firstNotNullOf { it.findViewById<CompoundButton>(R.id.font_scale_use_system_settings) }.performClick()
        ShadowLooper.idleMainLooper()
        // The size is chosen by its localized label, among the radio buttons only.
        list().filterIsInstance<RadioButton>().first { it.text == app.getString(R.string.font_size_large) }.performClick()
        ShadowLooper.idleMainLooper()

        // Large resolves to 1.15. The float is compared exactly, so any change to that size's
        // value fails here.
        assertEquals(1.15f, (app.generatedComponent() as AppComponent).getFontScalePreferences().getResolvedFontScaleValue())
    }
}
