/*
 * Tests the SMS bridge settings screen in several bridge states held in the default preferences.
 * It covers the text shown when the bridge is started or has lost its lock, the works enqueued by
 * the Start, Stop and Resume buttons, and the works enqueued by a change of the default SMS app.
 * Tests that need the network sign in on the chat services, install the test WorkManager, and make
 * the app the default SMS app with its SMS permissions. Some also write this session's bridge
 * claim and a finished backfill entry. The screen's spinners keep the main looper busy, so each
 * wait advances the looper in fixed steps, and the teardown cancels work and drains the looper.
 */
package com.fenlavel.ui.compose.activity

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.role.RoleManager
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.preference.PreferenceManager
import app.sync.state.SyncState
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.fenlavel.api.ChatServices
import com.fenlavel.sms.SmsPauseBridgeWork
import com.fenlavel.sms.SmsResumeBridgeWork
import com.fenlavel.sms.SmsStartBridgeWork
import com.fenlavel.sms.database.MessageDatabase
import app.bridge.store.InfiniteBackfillChatEntry
import io.realm.Realm
import org.gallarel.android.sdk.internal.database.model.UserAccountDataEntity
import org.gallarel.android.sdk.internal.session.DefaultSessionManager
import java.io.File
import kotlin.concurrent.thread
import com.fenlavel.sms.SmsStopBridgeWork
import com.fenlavel.sms.SmsYeetBridgeWork
import com.fenlavel.sms.work.startstop.ClearData
import im.vector.app.VectorApplication
import im.vector.app.test.awaitMain
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.sync.SyncState.Running
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowTelephony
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

    /**
     * The nullable fields stay null in the tests that do not sign in or open a program, and the
     * teardown skips them.
     */
    private val app = RuntimeEnvironment.getApplication() as VectorApplication
    private var program: ProgramSession? = null
    private var services: ChatServices? = null
    private var session: Session? = null
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)
    /**
     * Holds the controller of the most recently launched screen; launch overwrites it, so a test
     * that opens a second screen closes the first one itself.
     */
    private var screen: ActivityController<ManageSmsBridgeActivity>? = null

    /**
     * Destroys the screen, so that its endless animation ends with it, and lets the work it had started elsewhere (its
     * backfill list's database query) come back and end, so that Compose's main dispatcher is left free for later screens.
     */
    @After
    fun close() {
        screen?.close()
        // The sync is stopped before the program session closes, while the session is still
        // usable.
        session?.syncService()?.stop()
        program?.close()
        // The bridge's works that the screens and the role's broadcast enqueued end here, while this test's servers
        // still answer: left running, their retries would reach a later test's servers.
        if (services != null) WorkManager.getInstance(app).cancelAllWork().result.get()
        services?.close()
        // Clears the backfill rows a test wrote through the app's provided message database, so
        // the next test starts without them.
        MessageDatabase.provide(app).infiniteBackfillDao().clear()
        // Fifty rounds of 50 ms looper time and a 20 ms sleep give late callbacks about a second
        // of each to land.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    @Test
    fun startedBridgeShowsHowToDisableIt() {
        program = ProgramSession()
        // Only local preferences are set here, with commit, so the screen reads them on start;
        // nothing is signed in on the chat services.
        prefs.edit().putString("SMS_BRIDGE_STATE", "STARTED").putBoolean("SETTINGS_ENABLE_SMS_BRIDGE", true).commit()

        val texts = texts(launch())
        // The whole text list serves as the failure message, to show what the screen displayed
        // instead.
        assertTrue(texts.toString(), texts.any { it.contains("open a different SMS app") })
    }

    @Test
    fun aBridgeThatLostItsLockSaysSoAfterARestart() {
        program = ProgramSession()
        // The state is stored under the lost-lock failure's name, as toName gives it.
        prefs.edit().putString("SMS_BRIDGE_STATE", SyncState.SyncFailed.LostLockFailed.toName()).commit()

        assertTrue(texts(launch()).contains("Stopped. A new SMS bridge was started on another device."))
    }

    @Test
    fun theScreensStartAndStopRunTheBridgesWorkAndStartTheSync() {
        signInOnTheChatService()
        var activity = launch()

        click(activity, "Start")
        // The click enqueues through the screen, so the wait keeps advancing the looper until
        // WorkManager lists work under the enable name.
        awaitWithScreen { bridgeWork("sms_enable_bridge_work").isNotEmpty() }
        // Enabling puts three works under one unique name: ClearData, the yeet work and the start
        // work, each identified by its class tag.
        assertEquals(setOf(ClearData::class.java.name, SmsYeetBridgeWork::class.java.name, SmsStartBridgeWork::class.java.name), workers("sms_enable_bridge_work"))
        // The sync starts on the session's own scope: its Running state comes a moment later.
        runBlocking { withTimeout(30_000) { session!!.syncService().getSyncStateFlow().first { it == Running } } }

        // The first screen is closed before the state changes, so that its animation does not run
        // beside the second screen.
        screen!!.close()
        // A syncing state makes the relaunched screen offer Stop instead of Start.
        prefs.edit().putString("SMS_BRIDGE_STATE", SyncState.SyncActive.Syncing.toName()).commit()
        activity = launch()
        click(activity, "Stop")
        awaitWithScreen { bridgeWork("sms_disable_bridge_work").isNotEmpty() }
        // Stopping puts only the stop work under its unique name.
        assertEquals(setOf(SmsStopBridgeWork::class.java.name), workers("sms_disable_bridge_work"))
    }

    @Test
    fun theDefaultSmsRoleComingBackResumesThePausedBridge() {
        signInOnTheChatService()
        claimTheBridgeWithItsBackfillDone()
        // The paused state, together with this session's claim, is what the broadcast below turns
        // into a resume.
        prefs.edit().putString("SMS_BRIDGE_STATE", SyncState.SyncPaused.toName()).commit()

        // The broadcast is restricted to the app's package, so the app's own receiver gets it,
        // with the flag saying this app is the default again.
        app.sendBroadcast(Intent("android.provider.action.DEFAULT_SMS_PACKAGE_CHANGED").setPackage(app.packageName)
                .putExtra("android.provider.extra.IS_DEFAULT_SMS_APP", true))

        // No screen is open here, so the shared main-thread wait is used rather than
        // awaitWithScreen.
        awaitMain { bridgeWork("sms_enable_bridge_work").isNotEmpty() }
        assertEquals(setOf(SmsResumeBridgeWork::class.java.name), workers("sms_enable_bridge_work"))
        // The preference shows the resuming state by the time the resume work is listed.
        assertEquals(SyncState.SyncResuming.toName(), prefs.getString("SMS_BRIDGE_STATE", null))
    }

    @Test
    fun anotherSmsAppPausesTheBridgeOnTheScreenAndItsResumeAsksForTheRoleAndResumesIt() {
        signInOnTheChatService()
        claimTheBridgeWithItsBackfillDone()
        prefs.edit().putString("SMS_BRIDGE_STATE", SyncState.SyncStarted.toName()).commit()
        val activity = launch()

        // the user picks another SMS app, as the started screen tells to disable the bridge
        ShadowTelephony.ShadowSms.setDefaultSmsPackage("other.sms.app")
        // Another app is now the default and the flag is false, so the receiver pauses the bridge
        // while the screen stays open.
        app.sendBroadcast(Intent("android.provider.action.DEFAULT_SMS_PACKAGE_CHANGED").setPackage(app.packageName)
                .putExtra("android.provider.extra.IS_DEFAULT_SMS_APP", false))
        awaitWithScreen { bridgeWork("sms_pause_bridge_work").isNotEmpty() }
        assertEquals(setOf(SmsPauseBridgeWork::class.java.name), workers("sms_pause_bridge_work"))

        click(activity, "Resume")
        // Resume first shows a confirmation dialog, and its positive button leads on to the role
        // request.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The screen asks for the SMS role through an activity started for a result; the test
        // takes that intent and answers it with OK after making this app the default.
        val roleRequest = shadowOf(activity).nextStartedActivityForResult.intent
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(app.packageName)
        shadowOf(activity).receiveResult(roleRequest, Activity.RESULT_OK, null)
        awaitWithScreen { bridgeWork("sms_enable_bridge_work").isNotEmpty() }
        assertEquals(setOf(SmsResumeBridgeWork::class.java.name), workers("sms_enable_bridge_work"))
        // The resumed bridge starts the sync, whose state flow must reach Running within thirty
        // seconds.
        runBlocking { withTimeout(30_000) { session!!.syncService().getSyncStateFlow().first { it == Running } } }
    }

    @Test
    fun resumingWithTheRoleHeldThoughAnotherAppIsTheDefaultResumesAndStartsTheSync() {
        signInOnTheChatService()
        claimTheBridgeWithItsBackfillDone()
        prefs.edit().putString("SMS_BRIDGE_STATE", SyncState.SyncPaused.toName()).commit()
        // Another app is the default, but the role manager reports the SMS role as held, so no
        // role request is answered in this test.
        ShadowTelephony.ShadowSms.setDefaultSmsPackage("other.sms.app")
        shadowOf(app.getSystemService(RoleManager::class.java)).addHeldRole(RoleManager.ROLE_SMS)
        val activity = launch()

        click(activity, "Resume")
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        awaitWithScreen { bridgeWork("sms_enable_bridge_work").isNotEmpty() }
        assertEquals(setOf(SmsResumeBridgeWork::class.java.name), workers("sms_enable_bridge_work"))
        runBlocking { withTimeout(30_000) { session!!.syncService().getSyncStateFlow().first { it == Running } } }
    }

    /** This session's claim of the bridge (its start's, as sync brings it to the store), and a finished backfill. */
    private fun claimTheBridgeWithItsBackfillDone() {
        // The Realm write runs on a separate joined thread, and insertOrUpdate replaces any claim
        // already in the store.
        thread {
            Realm.getInstance(DefaultSessionManager.sessionRealmConfiguration(File(app.filesDir, session!!.sessionId), session!!.myUserId)).use { realm ->
                realm.executeTransaction { it.insertOrUpdate(UserAccountDataEntity("com.fenlavel.sms", """{"session":"${session!!.sessionId}"}""")) }
            }
        }.join()
        // A single backfill entry, written into the app's message database, that the teardown
        // clears.
        MessageDatabase.provide(app).infiniteBackfillDao().insert(InfiniteBackfillChatEntry(1, "m1", 3, 3, true, 1000))
    }

    /**
     * The program signed in on the chat service's servers (the bridge's works reach them), as this phone's SMS app with
     * its permissions; frames are drawn at each vsync of the clock, as the working bridge's spinners ask for frames forever.
     */
    private fun signInOnTheChatService() {
        // With the choreographer paused, frames follow the looper's clock, so each idleFor step
        // draws frames rather than waiting for the spinners to settle.
        ShadowChoreographer.setPaused(true)
        // Installed before any screen or broadcast can enqueue bridge work, so the app's worker
        // factory builds those works.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, app.workManagerConfiguration)
        // Fresh chat services and a session signed in on them, which the teardown closes.
        services = ChatServices()
        session = services!!.signIn()
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(app.packageName)
        // The SMS role is made available but not held; a test that needs the role held adds it
        // itself.
        shadowOf(app.getSystemService(RoleManager::class.java)).addAvailableRole(RoleManager.ROLE_SMS)
        shadowOf(app).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS, Manifest.permission.SEND_SMS)
    }

    /** Lets the screen run, a while at a time (its spinners never let the main looper idle), until [done]. */
    private fun awaitWithScreen(done: () -> Boolean) {
        // At most fifty rounds of 50 ms looper time and a 50 ms sleep, about two and a half
        // seconds of each, before failing.
        repeat(50) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    /**
     * Blocks on WorkManager's future for the infos under a unique name; the list is empty until
     * something is enqueued under that name.
     */
    private fun bridgeWork(name: String) = WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get()

    /** The classes of the works enqueued under [name]. */
    private fun workers(name: String) = bridgeWork(name).flatMap { it.tags }.filter { it.startsWith("com.fenlavel.") }.toSet()

    private fun click(activity: ManageSmsBridgeActivity, text: String) {
        // Lets the screen compose first, so that the tree holds the button.
        texts(activity)
        clickable(activity.window.decorView.composeRoot()!!.semanticsOwner.unmergedRootSemanticsNode, text)!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * setup runs create, start and resume, and the controller is kept so that the teardown can
     * close it.
     */
    private fun launch(): ManageSmsBridgeActivity =
        Robolectric.buildActivity(ManageSmsBridgeActivity::class.java, Intent(app, ManageSmsBridgeActivity::class.java)).setup().also { screen = it }.get()

    /**
     * Children are searched before the node itself, so the deepest clickable carrying the text is
     * chosen over any clickable ancestor that also carries it.
     */
    private fun clickable(node: SemanticsNode, text: String): SemanticsNode? =
        node.children.firstNotNullOfOrNull { clickable(it, text) }
            ?: node.takeIf { SemanticsActions.OnClick in it.config && it.texts().contains(text) }

    /** The texts the screen shows, after letting it compose. */
    private fun texts(activity: ManageSmsBridgeActivity): List<String> {
        // Advances a fixed 100 ms of looper time rather than idling, because the spinners never
        // let the looper empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return activity.window.decorView.composeRoot()!!.semanticsOwner.unmergedRootSemanticsNode.texts()
    }
}
