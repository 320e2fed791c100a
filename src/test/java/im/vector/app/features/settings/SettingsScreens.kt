package im.vector.app.features.settings

import androidx.fragment.app.Fragment
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.fenlavel.chat.R
import im.vector.app.test.ProgramSession
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

/** The settings, opened with the navigator's intent, for the tests of their screens. */
fun ProgramSession.openSettings(): VectorSettingsActivity =
        Robolectric.buildActivity(VectorSettingsActivity::class.java, VectorSettingsActivity.getIntent(app)).setup().get()

/** The screen the settings show now. */
fun VectorSettingsActivity.shown(): Fragment = supportFragmentManager.findFragmentById(R.id.simpleFragmentContainer)!!

/** Taps the preference [key] of the preference screen shown and returns the screen shown then. */
fun VectorSettingsActivity.tap(key: String): Fragment {
    (shown() as PreferenceFragmentCompat).findPreference<Preference>(key)!!.performClick()
    ShadowLooper.idleMainLooper()
    return shown()
}

/** The rows of the list [id] of [view], laid out. */
fun rows(view: android.view.View, id: Int = R.id.genericRecyclerView): List<android.view.View> =
        view.findViewById<androidx.recyclerview.widget.RecyclerView>(id)!!.run {
            measure(0, 0)
            layout(0, 0, 1000, 4000)
            (0 until childCount).map { getChildAt(it) }
        }
