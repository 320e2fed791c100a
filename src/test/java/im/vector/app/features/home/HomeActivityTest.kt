package im.vector.app.features.home

import android.content.ComponentName
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.fenlavel.chat.R
import im.vector.app.features.MainActivity
import im.vector.app.features.popup.PopupAlertManager
import im.vector.app.test.HiltTestApp
import im.vector.app.test.TestActivityComponent
import im.vector.app.test.TestFragmentComponent
import im.vector.app.test.TestGraph
import im.vector.app.test.signedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApp::class)
class HomeActivityTest {

    @Test
    fun withoutASessionHomeShowsTheLoadingScreenThenHandsOverToTheLauncher() {
        val app = ApplicationProvider.getApplicationContext<HiltTestApp>()
        val graph = TestGraph(app, signedIn(null))
        app.activityComponent = {
            object : TestActivityComponent, HomeActivity_GeneratedInjector {
                override fun injectHomeActivity(homeActivity: HomeActivity) {
                    HomeActivity_MembersInjector.injectActiveSessionHolder(homeActivity, graph.activeSessionHolder)
                    HomeActivity_MembersInjector.injectPopupAlertManager(homeActivity, PopupAlertManager(graph.clock))
                }

                override fun fragmentComponent(fragment: Fragment) = object : TestFragmentComponent, LoadingFragment_GeneratedInjector {
                    override fun injectLoadingFragment(loadingFragment: LoadingFragment) = Unit
                }
            }
        }

        val activity = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.newIntent(app, firstStartMainActivity = true)).setup().get()
        assertTrue(activity.supportFragmentManager.fragments.single() is LoadingFragment)
        assertNotNull(activity.findViewById(R.id.animatedLogoImageView))

        // The session is looked for off the main thread.
        repeat(50) { if (!activity.isFinishing) Thread.sleep(100).also { shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals(ComponentName(app, MainActivity::class.java), shadowOf(activity).nextStartedActivity.component)
        assertTrue(activity.isFinishing)
    }
}
