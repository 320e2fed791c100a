package im.vector.app.features.signout.hard

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import androidx.test.core.app.ApplicationProvider
import im.vector.app.core.resources.BuildMeta
import im.vector.app.test.HiltTestApp
import im.vector.app.test.TestActivityComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApp::class)
class SignedOutActivityTest {

    @Test
    fun signInAgainRestartsTheAppFromItsLauncher() {
        val app = ApplicationProvider.getApplicationContext<HiltTestApp>()
        val launcher = ComponentName(app, "im.vector.app.features.MainActivity")
        shadowOf(app.packageManager).apply {
            addActivityIfNotPresent(launcher)
            addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        val injected = mutableListOf<SignedOutActivity>()
        app.activityComponent = {
            object : TestActivityComponent, SignedOutActivity_GeneratedInjector {
                override fun injectSignedOutActivity(signedOutActivity: SignedOutActivity) {
                    signedOutActivity.buildMeta = BuildMeta()
                    injected += signedOutActivity
                }
            }
        }

        val activity = Robolectric.buildActivity(SignedOutActivity::class.java).setup().get()
        assertEquals(listOf(activity), injected)

        activity.findViewById<android.view.View>(com.fenlavel.chat.R.id.signedOutSubmit)!!.performClick()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(launcher, next.component)
        assertTrue(activity.isFinishing)
    }
}
