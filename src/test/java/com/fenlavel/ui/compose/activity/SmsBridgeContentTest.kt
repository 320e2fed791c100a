package com.fenlavel.ui.compose.activity

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.work.testing.WorkManagerTestInitHelper
import com.fenlavel.api.WhoAmI
import im.vector.app.test.ProgramSession
import im.vector.app.test.activeSession
import im.vector.app.test.awaitMain
import im.vector.app.test.composeRoot
import im.vector.app.test.find
import im.vector.app.test.otherAccount
import im.vector.app.test.askServer
import im.vector.app.test.startFromLauncher
import im.vector.app.test.texts
import java.time.Duration
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowTelephony

/**
 * The SMS bridge screen, opened with the intent of the program's bridge notice after the launcher, while alice's other
 * phone runs the bridge: its top bar, and the offer to move the bridge to this phone, whose move reaches the server.
 */
@RunWith(RobolectricTestRunner::class)
class SmsBridgeContentTest {

    @Test
    fun withTheBridgeOnAnotherPhoneTheScreenOffersToMoveItHereAndTheMoveReachesTheServer() {
        ProgramSession().use { program ->
            WorkManagerTestInitHelper.initializeTestWorkManager(program.app, program.app.workManagerConfiguration)
            ShadowTelephony.ShadowSms.setDefaultSmsPackage(program.app.packageName)
            shadowOf(program.app).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS, Manifest.permission.SEND_SMS)
            val home = program.startFromLauncher()
            val session = program.activeSession
            // alice's other phone claimed the SMS bridge in her account data, which the program's own sync brings
            val otherPhone = program.otherAccount(program.user)
            program.askServer(otherPhone, "PUT", "user/${session.myUserId}/account_data/com.fenlavel.sms", """{"session":"${otherPhone.sessionId}"}""")
            awaitMain { session.accountDataService().getUserAccountDataEvents(setOf("com.fenlavel.sms")).isNotEmpty() }
            // the bridges' state service tells the SMS bridge runs (the chat server stand-in serves no bridge state socket)
            program.graph.spaceStateHandler.get().bridgeStatesState.value =
                    mapOf("androidsms" to WhoAmI.User.Bridge(WhoAmI.User.Bridge.BridgeState(program.user, "RUNNING", "bridge", "", "androidsms"), mutableMapOf()))

            val screen = Robolectric.buildActivity(ManageSmsBridgeActivity::class.java, Intent(program.app, ManageSmsBridgeActivity::class.java)).setup()
            val root = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); screen.get().window.decorView.composeRoot()!!.semanticsOwner.unmergedRootSemanticsNode }
            awaitMain { "Connected (${otherPhone.sessionId})" in root().texts() }
            // the working bridge's spinners ask for frames forever: frames come at each vsync of the clock from here on
            ShadowChoreographer.setPaused(true)
            click(root().find { SemanticsActions.OnClick in it.config && it.texts() == listOf("Switch SMS bridge to this device") }!!)
            awaitWithScreen { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            // the other phone's sync sees this phone's claim
            awaitWithScreen { "\"session\":\"${session.sessionId}\"" in syncSeenBy(program, otherPhone.sessionParams.credentials.accessToken) }

            // the top bar's back button closes the screen
            click(root().find { it.config.getOrNull(SemanticsProperties.Role) == Role.Button && it.texts().isEmpty() }!!)
            assertTrue(screen.get().isFinishing)
            screen.pause().stop().destroy()
            home.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    /** Lets the screen run a while at a time (its spinners never let the main looper idle), until [done]. */
    private fun awaitWithScreen(done: () -> Boolean) {
        repeat(100) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    private fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun syncSeenBy(program: ProgramSession, token: String): String =
            OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:${program.server.port}/_matrix/client/r0/sync?timeout=0")
                    .header("Authorization", "Bearer $token").build()).execute().use { it.body!!.string() }
}
