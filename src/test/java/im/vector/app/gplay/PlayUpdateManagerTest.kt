package im.vector.app.gplay

import android.app.Activity
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.time.Clock
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import im.vector.app.core.resources.BuildMeta
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.settings.VectorPreferences
import im.vector.app.test.HiltTestApp
import im.vector.app.test.unimplemented
import org.gallarel.android.sdk.api.session.Session
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApp::class)
class PlayUpdateManagerTest {

    private val app = ApplicationProvider.getApplicationContext<HiltTestApp>()
    private val preferences = VectorPreferences(app, object : Clock {
        override fun epochMillis() = 0L
    }, BuildMeta(), PreferenceManager.getDefaultSharedPreferences(app), StringProvider(app.resources))

    @Test
    fun aFlexibleUpdateIsNotPromptedAgainWithinADay() {
        // Installed by another store, so the manager does not ask the Play Store on its own.
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, null, "org.example.store")
        val manager = PlayUpdateManager(app, unimplemented<Session>(), preferences)
        val info = FakeAppUpdateManager(app).run {
            setUpdateAvailable(2)
            appUpdateInfo.result
        }
        val lastPrompt = System.currentTimeMillis() - TimeUnit.HOURS.toMillis(1)
        preferences.lastUpdatePrompt = lastPrompt

        manager.startUpdateFlow(Robolectric.buildActivity(Activity::class.java).setup().get(), info, AppUpdateType.FLEXIBLE)

        assertEquals(lastPrompt, preferences.lastUpdatePrompt)
    }
}
