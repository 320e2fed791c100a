package com.fenlavel.ui.compose.activity

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.preference.PreferenceManager
import app.sync.state.SyncState
import im.vector.app.test.ProgramSession
import im.vector.app.test.composeRoot
import im.vector.app.test.texts
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/** The SMS bridge settings screen, opened signed in with the intent the space state handler's notification uses. */
@RunWith(RobolectricTestRunner::class)
class ManageSmsBridgeActivityTest {

    private val program = ProgramSession()
    private val app = program.app
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)
    private var screen: ActivityController<ManageSmsBridgeActivity>? = null

    /**
     * Destroys the screen, so that its endless animation ends with it, and lets the work it had started elsewhere (its
     * backfill list's database query) come back and end, so that Compose's main dispatcher is left free for later screens.
     */
    @After
    fun close() {
        screen?.close()
        program.close()
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    @Test
    fun startedBridgeShowsHowToDisableIt() {
        prefs.edit().putString("SMS_BRIDGE_STATE", "STARTED").commit()

        val texts = texts(launch())
        assertTrue(texts.toString(), texts.any { it.contains("open a different SMS app") })
    }

    @Test
    fun resumingAPausedBridgeStoresTheStateTheScreenShows() {
        prefs.edit().putString("SMS_BRIDGE_STATE", SyncState.SyncPaused.toName()).commit()
        val activity = launch()
        assertTrue(texts(activity).contains("Paused"))

        clickable(activity.window.decorView.composeRoot()!!.semanticsOwner.unmergedRootSemanticsNode, "Resume")!!.config[SemanticsActions.OnClick].action!!.invoke()

        assertEquals(SyncState.SyncResuming.toName(), prefs.getString("SMS_BRIDGE_STATE", null))
        // The resuming screen spins forever, so the state it renders from is read instead of its frames.
        assertEquals(SyncState.SyncResuming.toName(), activity.mutBridgeState.value.toName())
    }

    private fun launch(): ManageSmsBridgeActivity =
        Robolectric.buildActivity(ManageSmsBridgeActivity::class.java, Intent(app, ManageSmsBridgeActivity::class.java)).setup().also { screen = it }.get()

    private fun clickable(node: SemanticsNode, text: String): SemanticsNode? =
        node.children.firstNotNullOfOrNull { clickable(it, text) }
            ?: node.takeIf { SemanticsActions.OnClick in it.config && it.texts().contains(text) }

    /** The texts the screen shows, after letting it compose. */
    private fun texts(activity: ManageSmsBridgeActivity): List<String> {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return activity.window.decorView.composeRoot()!!.semanticsOwner.unmergedRootSemanticsNode.texts()
    }
}
