package im.vector.app.features.signout.hard

import android.content.ComponentName
import androidx.test.core.app.ApplicationProvider
import im.vector.app.VectorApplication
import im.vector.app.features.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The signed-out screen, injected by the program's graph: signing in again restarts the app from its launcher. */
@RunWith(RobolectricTestRunner::class)
class SignedOutActivityTest {

    @Test
    fun signInAgainRestartsTheAppFromItsLauncher() {
        val app = ApplicationProvider.getApplicationContext<VectorApplication>()
        val activity = Robolectric.buildActivity(SignedOutActivity::class.java, SignedOutActivity.newIntent(app)).setup().get()

        activity.findViewById<android.view.View>(com.fenlavel.chat.R.id.signedOutSubmit)!!.performClick()

        assertEquals(ComponentName(app, MainActivity::class.java), shadowOf(activity).nextStartedActivity.component)
        assertTrue(activity.isFinishing)
    }
}
