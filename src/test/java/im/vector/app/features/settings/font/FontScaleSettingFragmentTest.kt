package im.vector.app.features.settings.font

import android.widget.CompoundButton
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di3.DaggerViewModelBase
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModel
import com.fenlavel.chat.R
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.configuration.VectorConfiguration
import im.vector.app.features.settings.FontScaleContextProvider
import im.vector.app.features.settings.FontScalePreferencesImpl
import im.vector.app.features.settings.VectorLocaleProvider
import im.vector.app.test.HiltTestApp
import im.vector.app.test.TestActivityComponent
import im.vector.app.test.TestFragmentComponent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApp::class)
class FontScaleSettingFragmentTest {

    private val app = ApplicationProvider.getApplicationContext<HiltTestApp>()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)
    private val fontScalePreferences = FontScalePreferencesImpl(prefs, FontScaleContextProvider(app))

    @Test
    fun chosenTextSizeIsSavedAndApplied() {
        Mavericks.initialize(app)
        val factory = FontScaleSettingViewModel_Factory_Impl(FontScaleSettingViewModel_Factory(
                { VectorConfiguration(app, fontScalePreferences, VectorLocaleProvider(prefs)) }, { fontScalePreferences }
        ))
        app.viewModelComponent = {
            object : DaggerViewModelBase() {
                override fun viewModelInitializers() = mapOf<Class<out MavericksViewModel<*>>, MavericksAssistedViewModelFactory<*, *>>(FontScaleSettingViewModel::class.java to factory)
            }
        }
        app.activityComponent = {
            object : TestActivityComponent, FontScaleSettingActivity_GeneratedInjector {
                override fun injectFontScaleSettingActivity(fontScaleSettingActivity: FontScaleSettingActivity) = Unit

                override fun fragmentComponent(fragment: Fragment) = object : TestFragmentComponent, FontScaleSettingFragment_GeneratedInjector {
                    override fun injectFontScaleSettingFragment(fontScaleSettingFragment: FontScaleSettingFragment) {
                        fontScaleSettingFragment.fontListController = FontScaleSettingController(StringProvider(app.resources))
                    }
                }
            }
        }
        val scenario = ActivityScenario.launch(FontScaleSettingActivity::class.java)

        // The screen is drawn again after each change: the list of the activity of the moment.
        fun list(): RecyclerView {
            var activity: FontScaleSettingActivity? = null
            scenario.onActivity { activity = it }
            return activity!!.supportFragmentManager.findFragmentById(R.id.simpleFragmentContainer)!!
                .requireView().findViewById<RecyclerView>(R.id.genericRecyclerView)!!.apply {
                    measure(0, 0)
                    layout(0, 0, 1000, 4000)
                }
        }

        list().findViewById<CompoundButton>(R.id.font_scale_use_system_settings)!!.performClick()
        ShadowLooper.idleMainLooper()
        val large = (0 until list().childCount).map { list().getChildAt(it) }.filterIsInstance<RadioButton>()
                .first { it.text == app.getString(R.string.font_size_large) }
        large.performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(1.15f, fontScalePreferences.getResolvedFontScaleValue())
    }
}
