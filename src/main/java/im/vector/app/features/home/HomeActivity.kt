package im.vector.app.features.home

import android.content.DialogInterface
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.isVisible
import androidx.annotation.StringRes
import androidx.lifecycle.lifecycleScope
import app.di3.SpaceStateHandler
import app.sync.state.SyncStatus
import app.ui.binding.ActivitySimpleBinding
import im.vector.app.core.di.ActiveSessionHolder
import im.vector.app.core.pushers.FcmHelper
import im.vector.app.core.pushers.PushersManager
import im.vector.app.core.pushers.UnifiedPushHelper
import im.vector.app.features.MainActivity
import im.vector.app.features.analytics.plan.ViewRoom
import im.vector.app.features.matrixto.MatrixToBottomSheet
import im.vector.app.features.navigation.Navigator
import im.vector.app.features.permalink.PermalinkHandler
import im.vector.app.core.platform.VectorBaseActivity
import im.vector.app.features.popup.PopupAlertManager
import im.vector.app.features.popup.VerificationVectorAlert
import im.vector.app.features.rageshake.VectorUncaughtExceptionHandler
import im.vector.app.features.settings.VectorPreferences
import im.vector.app.features.workers.signout.SignOutUiWorker
import com.fenlavel.chat.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The home screen, shown once a session is open: the home content (chats, SMS conversations,
 * spaces) in its container, with the loading screen in its place while the session is restored and the first
 * sync's progress over it until the sync's first answer; while
 * it lives, the launcher's shortcuts follow the user's rooms. Without a session it hands over to the
 * launcher, which routes to the login.
 */
class HomeActivity : Hilt_HomeActivity<ActivitySimpleBinding>(), MatrixToBottomSheet.InteractionListener {

    @Inject lateinit var activeSessionHolder: ActiveSessionHolder
    @Inject lateinit var vectorUncaughtExceptionHandler: VectorUncaughtExceptionHandler
    @Inject lateinit var pushersManager: PushersManager
    @Inject lateinit var vectorPreferences: VectorPreferences
    @Inject lateinit var popupAlertManager: PopupAlertManager
    @Inject lateinit var shortcutsHandler: ShortcutsHandler
    @Inject lateinit var permalinkHandler: PermalinkHandler
    @Inject lateinit var avatarRenderer: AvatarRenderer
    @Inject lateinit var initSyncStepFormatter: InitSyncStepFormatter
    @Inject lateinit var spaceStateHandler: SpaceStateHandler
    @Inject lateinit var unifiedPushHelper: UnifiedPushHelper
    @Inject lateinit var fcmHelper: FcmHelper

    override fun getBinding() = ActivitySimpleBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The navigator shows the matrix.to sheet over home (the room list's links): home opens what it joins; set before
        // super.onCreate, which restores a sheet that was shown.
        supportFragmentManager.addFragmentOnAttachListener { _, fragment -> (fragment as? MatrixToBottomSheet)?.interactionListener = this }
        super.onCreate(savedInstanceState)
        setWaitingView(views.waitingView)
        // The first sync's progress covers home until its first answer (the graph builds the view model once a session is open).
        val syncProgressView = ComposeView(this).also { addContentView(it, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)) }
        lifecycleScope.launch {
            activeSessionHolder.awaitSessionOrNull() ?: return@launch
            val homeActivityViewModel = HomeActivityViewModelDefault1(HomeActivityViewModel::class, this@HomeActivity, HomeActivityViewModel::class)() as HomeActivityViewModel
            homeActivityViewModel.viewEvents.stream().onEach(::handleViewEvent).launchIn(lifecycleScope)
            homeActivityViewModel.stateFlow.collect { state ->
                syncProgressView.isVisible = state.syncStatus is SyncStatus.InProgress
                syncProgressView.setContent {
                    if (state.syncStatus is SyncStatus.InProgress) HomeActivityRenderState(initSyncStepFormatter.format(state.initialSyncStep), state.syncStatus).Content()
                }
            }
        }
        if (isFirstCreation()) {
            supportFragmentManager.beginTransaction()
                .replace(views.fragmentContainer.id, LoadingFragment::class.java, null)
                .commit()
        }
        lifecycleScope.launch {
            if (activeSessionHolder.awaitSessionOrNull() == null) {
                startActivity(Intent(this@HomeActivity, MainActivity::class.java))
                finish()
            } else {
                if (supportFragmentManager.findFragmentById(views.fragmentContainer.id) !is HomeDetailFragment) {
                    supportFragmentManager.beginTransaction()
                        .replace(views.fragmentContainer.id, HomeDetailFragment::class.java, null)
                        .commit()
                }
                shortcutsHandler.observeRoomsAndBuildShortcuts(lifecycleScope)
            }
        }
    }

    private fun handleViewEvent(event: HomeActivityViewEvents) = when (event) {
        HomeActivityViewEvents.OnCrossSignedInvalidated ->
            prompt("crossSigningInvalidated", R.string.crosssigning_invalidated_title, R.string.verification_request_start_session, HomeActivityHandleCrossSigningInvalidated)
        HomeActivityViewEvents.OnCantVerify ->
            prompt("cantVerify", R.string.ssss_troubleshoot_title, R.string.quads_reset_all_description, HomeActivityHandleCantVerify)
        HomeActivityViewEvents.AskPasswordToInitCrossSigning -> prompt("askPasswordToInitCrossSigning", R.string.encryption_information_cross_signing_state,
                R.string.encryption_information_cross_signing_state_not_set_up, HomeActivityHandleAskPasswordToInitCrossSigning)
    }

    /** A prompt over home (a popup alert) whose tap hands the screen shown then to [handler]. */
    private fun prompt(uid: String, @StringRes title: Int, @StringRes description: Int, handler: (VectorBaseActivity<*>) -> Unit) {
        popupAlertManager.postVectorAlert(VerificationVectorAlert(uid, getString(title), getString(description), R.drawable.ic_shield_warning).apply {
            contentAction = Runnable { (weakCurrentActivity?.get() as? VectorBaseActivity<*>)?.let(handler) }
        })
    }

    override fun onResume() {
        super.onResume()
        popupAlertManager.onNewActivityDisplayed(this)
    }

    /** Home's options menu (`SearchBarDropdownMenu`): the settings, a bug report, the sign-out. */
    override fun onOptionsItemSelected(itemId: Int): Boolean {
        when (itemId) {
            R.id.menu_home_setting -> navigator.openSettings(this, 0)
            R.id.menu_home_report_bug -> singletonEntryPoint().provideBugReporter().openBugReportScreen(this)
            R.id.menu_home_sign_out -> SignOutUiWorker(this).perform()
            else -> return false
        }
        return true
    }

    override fun mxToBottomSheetNavigateToRoom(roomId: String, trigger: ViewRoom.Trigger?) = navigator.openRoom(this, roomId, trigger = trigger)

    override fun mxToBottomSheetSwitchToSpace(spaceId: String) = navigator.switchToSpace(this, spaceId, Navigator.PostSwitchSpaceAction.None)

    companion object {
        /** A dialog button of home (`home.DialogClickListener`'s choice 0); home asks through its alerts, no dialog: it closes the dialog. */
        @JvmStatic
        fun onDialogButtonClicked(activity: HomeActivity, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        private const val EXTRA_FIRST_START_MAIN_ACTIVITY = "EXTRA_FIRST_START_MAIN_ACTIVITY"

        /** The home screen; [firstStartMainActivity] when the launcher opens it at the app's start. */
        fun newIntent(context: Context, firstStartMainActivity: Boolean): Intent {
            return Intent(context, HomeActivity::class.java).apply {
                putExtra(EXTRA_FIRST_START_MAIN_ACTIVITY, firstStartMainActivity)
            }
        }
    }
}
