package im.vector.app.features.home

import androidx.compose.ui.platform.ViewRootForTest
import im.vector.app.test.ProgramSession
import im.vector.app.test.all
import im.vector.app.test.awaitMain
import im.vector.app.test.texts
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers

/** Signed in, home shows the first sync's progress over its content until the sync's first answer. */
@RunWith(RobolectricTestRunner::class)
class HomeSyncProgressTest {

    @Test
    fun homeShowsTheFirstSyncsProgressUntilItsAnswer() {
        ProgramSession().use { program ->
            // The stand-in answers the sync under its lock: holding it keeps the first sync under way.
            val serverLock = ReflectionHelpers.getField<Any>(program.server, "lock")
            val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.newIntent(program.app, firstStartMainActivity = false))
            fun progressShown() = home.get().window.decorView.all().filterIsInstance<ViewRootForTest>()
                    .any { "Downloading your chats…" in it.semanticsOwner.unmergedRootSemanticsNode.texts() }
            synchronized(serverLock) {
                // Signed in, the program starts the session's sync (as the sign-in screen does), then opens home.
                program.session.syncService().start()
                home.setup()
                awaitMain { progressShown() }
            }
            awaitMain { !progressShown() }
            assertTrue(home.get().supportFragmentManager.fragments.single() is HomeDetailFragment)
            home.pause().stop().destroy()
            awaitMain { true }
        }
    }
}
