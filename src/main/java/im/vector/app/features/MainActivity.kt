/*
 * onCreate asks startAppViewModel whether a start is still needed. If so, it collects the view
 * model's events and hands it StartApp. StartForegroundService then starts StartAppAndroidService,
 * and AppStarted runs onAppStarted. onAppStarted stops that service and routes from the active
 * session and the current intent's room extra, so onNewIntent must replace the intent first. The
 * error dialog's buttons call the companion functions, which either start again or finish.
 */
package im.vector.app.features

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.errors.ErrorDescriber
import app.ui.binding.ActivitySimpleBinding
import com.airbnb.mvrx.viewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import im.vector.app.core.di.ActiveSessionHolder
import im.vector.app.features.analytics.VectorAnalytics
import im.vector.app.features.home.HomeActivity
import im.vector.app.features.home.ShortcutsHandler
import im.vector.app.features.home.room.detail.RoomDetailActivity
import im.vector.app.features.home.room.detail.arguments.TimelineArgs
import im.vector.app.features.login.LoginActivity
import im.vector.app.features.notifications.v2.extras.NotificationEventDecryptionListener
import im.vector.app.features.popup.PopupAlertManager
import im.vector.app.features.settings.VectorPreferences
import im.vector.app.features.start.StartAppAction
import im.vector.app.features.start.StartAppAndroidService
import im.vector.app.features.start.StartAppViewEvent
import im.vector.app.features.start.StartAppViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import javax.inject.Inject

/**
 * The launcher. It restores the last session (through StartAppViewModel, with the waiting view shown
 * meanwhile) and then routes: to the home screen when a session is open, to the room of a shortcut
 * on top of it, or to the login screen when there is none. A failed start is shown in a dialog that
 * offers to retry or to quit.
 */
class MainActivity : Hilt_MainActivity<ActivitySimpleBinding>() {

    @Inject lateinit var sessionHolder: ActiveSessionHolder
    @Inject lateinit var errorFormatter: ErrorDescriber
    @Inject lateinit var vectorPreferences: VectorPreferences
    @Inject lateinit var shortcutsHandler: ShortcutsHandler
    @Inject lateinit var popupAlertManager: PopupAlertManager
    @Inject lateinit var vectorAnalytics: VectorAnalytics
    @Inject lateinit var decryptionListener: NotificationEventDecryptionListener

    /**
     * Created lazily by the viewModel() delegate on first use.
     */
    private val startAppViewModel: StartAppViewModel by viewModel()

    override fun getBinding() = ActivitySimpleBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setWaitingView(views.waitingView)
        if (startAppViewModel.shouldStartApp()) {
            // Collection begins before startApp() hands StartApp over, so the events that action
            // leads to have a collector.
            startAppViewModel.viewEvents.stream()
                .onEach { event ->
                    when (event) {
                        StartAppViewEvent.StartForegroundService -> startForegroundService()
                        StartAppViewEvent.AppStarted -> onAppStarted()
                    }
                }
                .launchIn(lifecycleScope)
            startApp()
        } else {
            // When no start is needed, routing happens at once, with no waiting view and no event
            // collection.
            onAppStarted()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // onAppStarted reads EXTRA_ROOM_ID from getIntent(). Without setIntent, it would still see
        // the intent that first created the activity.
        setIntent(intent)
        // A shortcut tapped while the app is already running goes straight to its room.
        if (!startAppViewModel.shouldStartApp()) {
            onAppStarted()
        }
    }

    private fun startApp() {
        // The waiting view stays up until routing finishes the activity or showStartError hides
        // it.
        showWaitingView()
        startAppViewModel.handle(StartAppAction.StartApp)
    }

    private fun startForegroundService() {
        ContextCompat.startForegroundService(this, Intent(this, StartAppAndroidService::class.java))
    }

    private fun onAppStarted() {
        // The foreground service is needed only while starting. It is stopped on every route,
        // including the path where no start was needed.
        stopService(Intent(this, StartAppAndroidService::class.java))
        val session = sessionHolder.getActiveSessionOrNull()
        if (session == null) {
            // With no session, the user goes to login. finish() keeps back navigation from
            // returning here.
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
            return
        }
        shortcutsHandler.observeRoomsAndBuildShortcuts(lifecycleScope)
        val roomId = intent?.getStringExtra(EXTRA_ROOM_ID)
        // A shortcut for room "!a" builds [Home, RoomDetail(!a)]. The room shows first, and back
        // leads to Home.
        val stack = TaskStackBuilder.create(this)
            .addNextIntent(HomeActivity.newIntent(this, firstStartMainActivity = true))
        if (roomId != null) {
            stack.addNextIntent(RoomDetailActivity.newIntent(this, TimelineArgs(roomId = roomId), false))
        }
        // If starting the stack throws, the activity stays open and shows the error dialog instead
        // of finishing.
        try {
            stack.startActivities()
            finish()
        } catch (failure: Exception) {
            showStartError(failure)
        }
    }

    private fun showStartError(failure: Throwable) {
        hideWaitingView()
        // The dialog cannot be cancelled, so back presses and outside taps leave it open and one
        // of its two buttons must be used.
        MaterialAlertDialogBuilder(this)
            .setMessage(errorFormatter.describe(failure))
            .setPositiveButton(android.R.string.ok, DialogClickDispatcher(this, 0))
            .setNegativeButton(android.R.string.cancel) { dialog, which -> `onNewIntent$lambda29$lambda27$lambda25`(this, dialog, which) }
            .setCancelable(false)
            .show()
    }

    companion object {
        private const val EXTRA_ROOM_ID = "EXTRA_ROOM_ID"

        /** The intent of a launcher shortcut that opens the room [roomId] once the app is started. */
        fun shortcutIntent(context: Context, roomId: String): Intent {
            return Intent(context, MainActivity::class.java).apply {
                action = Intent.ACTION_VIEW
                // If a MainActivity is already in the task, the activities above it are cleared
                // and it gets onNewIntent instead of a new instance being created.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                putExtra(EXTRA_ROOM_ID, roomId)
            }
        }

        /** The start error dialog's retry button. */
        @JvmStatic
        fun onDialogClick(activity: MainActivity, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            // A retry runs the whole start again while one is still needed; otherwise it repeats
            // only the routing.
            if (activity.startAppViewModel.shouldStartApp()) activity.startApp() else activity.onAppStarted()
        }

        /** The start error dialog's quit button. */
        @JvmStatic
        fun `onNewIntent$lambda29$lambda27$lambda25`(activity: MainActivity, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            // Quitting finishes the launcher while the dialog is still showing.
            activity.finish()
        }
    }
}
