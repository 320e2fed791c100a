package im.vector.app.features.settings.locale

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.preference.Preference
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.errors.ErrorDescriber
import app.di3.DaggerViewModelBase
import app.time.Clock
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModel
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import com.fenlavel.chat.R
import im.vector.app.core.resources.BuildMeta
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.DefaultVectorFeatures
import im.vector.app.features.configuration.VectorConfiguration
import im.vector.app.features.settings.FontScaleContextProvider
import im.vector.app.features.settings.FontScalePreferencesImpl
import im.vector.app.features.settings.VectorLocale
import im.vector.app.features.settings.VectorLocaleProvider
import im.vector.app.features.settings.VectorPreferences
import im.vector.app.features.settings.VectorSettingsActivity
import im.vector.app.features.settings.VectorSettingsActivity_GeneratedInjector
import im.vector.app.features.settings.VectorSettingsPreferencesFragment
import im.vector.app.features.settings.VectorSettingsPreferencesFragment_GeneratedInjector
import im.vector.app.features.settings.VectorSettingsRootFragment
import im.vector.app.features.settings.VectorSettingsRootFragment_GeneratedInjector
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
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApp::class)
class LocalePickerFragmentTest {

    private val app = ApplicationProvider.getApplicationContext<HiltTestApp>()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)
    private val stringProvider = StringProvider(app.resources)
    private val vectorLocale = VectorLocale(app, BuildMeta(), prefs)
    private val errorFormatter = object : ErrorDescriber {
        override fun describe(throwable: Throwable) = throwable.toString()
    }

    @Test
    fun languageChosenInTheSettingsIsSavedForTheApp() {
        Mavericks.initialize(app)
        val factory = object : LocalePickerViewModel.Factory {
            override fun create(initialState: LocalePickerViewState) = LocalePickerViewModel(
                    initialState,
                    VectorConfiguration(app, FontScalePreferencesImpl(prefs, FontScaleContextProvider(app)), VectorLocaleProvider(prefs)),
                    vectorLocale
            )
        }
        app.viewModelComponent = {
            object : DaggerViewModelBase() {
                override fun viewModelInitializers() = mapOf<Class<out MavericksViewModel<*>>, MavericksAssistedViewModelFactory<*, *>>(LocalePickerViewModel::class.java to factory)
            }
        }
        app.activityComponent = {
            object : TestActivityComponent, VectorSettingsActivity_GeneratedInjector {
                override fun injectVectorSettingsActivity(vectorSettingsActivity: VectorSettingsActivity) = Unit

                override fun fragmentComponent(fragment: Fragment) = object : TestFragmentComponent, VectorSettingsRootFragment_GeneratedInjector,
                        VectorSettingsPreferencesFragment_GeneratedInjector, LocalePickerFragment_GeneratedInjector {
                    override fun injectVectorSettingsRootFragment(vectorSettingsRootFragment: VectorSettingsRootFragment) = Unit

                    override fun injectVectorSettingsPreferencesFragment(vectorSettingsPreferencesFragment: VectorSettingsPreferencesFragment) {
                        vectorSettingsPreferencesFragment.vectorPreferences = VectorPreferences(app, object : Clock {
                            override fun epochMillis() = 0L
                        }, BuildMeta(), prefs, stringProvider)
                        vectorSettingsPreferencesFragment.fontScalePreferences = FontScalePreferencesImpl(prefs, FontScaleContextProvider(app))
                        vectorSettingsPreferencesFragment.vectorFeatures = DefaultVectorFeatures()
                        vectorSettingsPreferencesFragment.vectorLocale = vectorLocale
                    }

                    override fun injectLocalePickerFragment(localePickerFragment: LocalePickerFragment) {
                        localePickerFragment.controller = LocalePickerController(
                                VectorPreferences(app, object : Clock {
                                    override fun epochMillis() = 0L
                                }, BuildMeta(), prefs, stringProvider),
                                stringProvider, errorFormatter, vectorLocale
                        )
                    }
                }
            }
        }
        val controller = Robolectric.buildActivity(VectorSettingsActivity::class.java).setup()
        val activity = controller.get()
        val root = activity.supportFragmentManager.findFragmentById(R.id.simpleFragmentContainer) as VectorSettingsRootFragment
        root.findPreference<Preference>("SETTINGS_PREFERENCES_KEY")!!.performClick()
        ShadowLooper.idleMainLooper()
        val preferences = activity.supportFragmentManager.findFragmentById(R.id.simpleFragmentContainer) as VectorSettingsPreferencesFragment
        preferences.findPreference<Preference>("SETTINGS_INTERFACE_LANGUAGE_PREFERENCE_KEY")!!.performClick()
        ShadowLooper.idleMainLooper()
        val picker = activity.supportFragmentManager.findFragmentById(R.id.simpleFragmentContainer) as LocalePickerFragment

        val list = picker.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.genericRecyclerView)!!
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        val first: android.view.View = list.getChildAt(0)!!
        // The current language comes first.
        assertEquals(vectorLocale.localeToLocalisedString(Locale.getDefault()), first.findViewById<TextView>(R.id.localeTitle)!!.text.toString())

        picker.onLocaleClicked(Locale.FRENCH)
        ShadowLooper.idleMainLooper()
        assertEquals(Locale.FRENCH.language, VectorLocaleProvider(prefs).applicationLocale.language)
    }
}
