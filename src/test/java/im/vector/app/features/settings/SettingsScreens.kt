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

/** The account's first sync as the server answers it, once [done] holds for it (the app's request is under way), or after 5 s. */
fun serverSync(program: ProgramSession, done: (String) -> Boolean): String {
    val url = java.net.URL("http://127.0.0.1:${program.server.port}/_matrix/client/r0/sync?access_token=${program.session.sessionParams.credentials.accessToken}")
    repeat(50) {
        val sync = url.readText()
        if (done(sync)) return sync
        Thread.sleep(100)
        ShadowLooper.idleMainLooper()
    }
    return url.readText()
}

/** Writes the session's store off the main thread, as the sync does. */
fun ProgramSession.writeStore(write: (io.realm.Realm) -> Unit) = kotlin.concurrent.thread {
    io.realm.Realm.getInstance(org.gallarel.android.sdk.internal.session.DefaultSessionManager.sessionRealmConfiguration(java.io.File(app.filesDir, session.sessionId), session.myUserId)).use { it.executeTransaction(write) }
}.join()
