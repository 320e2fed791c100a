package im.vector.app.gplay

import android.app.Activity
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import im.vector.app.test.ProgramSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** The update manager as the program's graph builds it for the home screen: with the app's preferences and active session. */
@RunWith(RobolectricTestRunner::class)
class PlayUpdateManagerTest {
    private val program = ProgramSession()

    @After
    fun tearDown() = program.close()

    @Test
    fun aFlexibleUpdateIsNotPromptedAgainWithinADay() {
        val app = program.app
        // Installed by another store, so the manager does not ask the Play Store on its own.
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, null, "org.example.store")
        val preferences = program.graph.getVectorPreferences()
        val manager = PlayUpdateManager(app, program.graph.getActiveSession(), preferences)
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
