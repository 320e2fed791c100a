/*
 * Hosts the home screen: a Compose drawer and scaffold placed inside a view layout, plus a keys
 * backup banner and a sync state view that are bound by hand. onViewCreated sets the Compose
 * content and then subscribes to the space list, backup status and unknown device view models,
 * while invalidate repaints the sync view and unread flag from HomeDetailViewModel state. A space
 * picked in the drawer goes through onSpaceSelected, which publishes the space id, updates the
 * space list model and asks the home screen to scroll to top. Unknown device states become popup
 * alerts, and tapping or dismissing one marks those devices as ignored. sharedActionViewModel is
 * only assigned in onViewCreated, so space selection must not run before the view exists.
 */
package im.vector.app.features.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ComposeView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.fenlavel.chat.R
import com.fenlavel.ui.compose.components.ChatNetworkBarViewModel
import com.fenlavel.ui.compose.fragment.NativeSmsListFragment
import com.fenlavel.ui.compose.theme.BeeperTheme
import com.fenlavel.chat.databinding.HomeDetailBinding
import im.vector.app.core.platform.VectorBaseActivity
import im.vector.app.core.ui.views.KeysBackupBanner
import im.vector.app.core.utils.registerForPermissionsResult
import im.vector.app.core.utils.showNotAllPermissionsGranted
import im.vector.app.features.call.webrtc.WebRtcCallManager
import im.vector.app.features.home.UnknownDeviceDetectorSharedViewModel.Action.IgnoreDevice
import im.vector.app.features.popup.PopupAlertManager
import im.vector.app.features.popup.VerificationVectorAlert
import im.vector.app.features.settings.VectorLocaleProvider
import im.vector.app.features.settings.VectorPreferences
import im.vector.app.features.spaces.SpaceListAction
import im.vector.app.features.spaces.SpaceListViewModel
import im.vector.app.features.spaces.SpaceSettingsMenuBottomSheet
import im.vector.app.features.spaces.SpaceSummaryController
import im.vector.app.features.home.room.ScSdkPreferences
import im.vector.app.features.sync.widget.SyncStateView
import im.vector.app.features.workers.signout.BannerState
import im.vector.app.features.workers.signout.ServerBackupStatusAction
import im.vector.app.features.workers.signout.ServerBackupStatusViewModel
import im.vector.app.features.workers.signout.ServerBackupStatusViewState
import kotlinx.coroutines.launch
import org.gallarel.android.sdk.api.session.crypto.model.DeviceInfo
import im.vector.app.core.platform.OnBackPressed
import im.vector.app.core.platform.FragmentMenuHandler
import im.vector.app.core.resources.ColorProvider
import org.gallarel.android.sdk.api.session.Session
import app.di3.SpaceStateHandler
import app.space.SpaceSummary
import javax.inject.Inject

/**
 * Acts as the keys backup banner's delegate, so the banner's setup, recover and close buttons come
 * back to the three delegate methods below.
 */
class HomeDetailFragment : Hilt_HomeDetailFragment<HomeDetailBinding>(),
    KeysBackupBanner.Delegate,
    OnBackPressed,
    FragmentMenuHandler {

    @Inject lateinit var vectorPreferences: VectorPreferences
    @Inject lateinit var vectorLocale: VectorLocaleProvider
    @Inject lateinit var spaceStateHandler: SpaceStateHandler
    @Inject lateinit var session: Session
    @Inject lateinit var alertManager: PopupAlertManager
    @Inject lateinit var colorProvider: ColorProvider
    @Inject lateinit var avatarRenderer: AvatarRenderer
    @Inject lateinit var callManager: WebRtcCallManager

    /**
     * The MvRx state of this view model drives invalidate, which repaints the sync view and the
     * unread flag.
     */
    val viewModel: HomeDetailViewModel by fragmentViewModel()
    /**
     * Scoped to the activity, so its unknown device state and its ignore list are shared with
     * other fragments of the same activity.
     */
    private val unknownDeviceDetectorSharedViewModel: UnknownDeviceDetectorSharedViewModel by activityViewModel()
    private val serverBackupStatusViewModel: ServerBackupStatusViewModel by activityViewModel()
    private val spaceListViewModel: SpaceListViewModel by fragmentViewModel()
    val chatNetworkBarViewModel: ChatNetworkBarViewModel by viewModels()

    /**
     * Resolved from the activity's provider in onViewCreated. Reading it earlier, for example
     * through onSpaceSelected, throws because it is lateinit.
     */
    private lateinit var sharedActionViewModel: HomeSharedActionViewModel

    /** The space switcher's rows, in the drawer: a space picked is selected, the last row opens the space creation. */
    val spaceSummaryController by lazy {
        // Built on first access, so that access must come after injection has set avatarRenderer.
        SpaceSummaryController(ScSdkPreferences(), avatarRenderer).apply {
            callback = object : SpaceSummaryController.Callback {
                override fun onSpaceSelected(spaceSummary: SpaceSummary?) = this@HomeDetailFragment.onSpaceSelected(spaceSummary)
                override fun onAddSpaceSelected() = navigator.openCreateSpace(requireActivity())
                override fun onSpaceSettings(spaceSummary: SpaceSummary) {
                    SpaceSettingsMenuBottomSheet.show(childFragmentManager, spaceSummary.spaceId)
                }
            }
        }
    }

    /**
     * Bound to the main looper, so posted prompts run on the UI thread after the current state
     * callback returns. Only one prompt is ever pending, because each new state clears the queue
     * first.
     */
    val unknownDevicesHandler = Handler(Looper.getMainLooper())
    private var hasUnreadRooms = false

    /**
     * Declared as a field initializer, so the launcher exists from construction. The rationale is
     * shown only when a permission was refused and also denied permanently; a refusal that can
     * still be asked again shows nothing.
     */
    val contactsPermissionLauncher: ActivityResultLauncher<Array<String>> = registerForPermissionsResult { allGranted, deniedPermanently ->
        if (!allGranted && deniedPermanently) {
            showNotAllPermissionsGranted(requireActivity() as VectorBaseActivity<*>, R.string.permission_contacts_rationale)
        }
    }

    /**
     * A null summary and openInbox both post the same empty id, since orEmpty maps null to the
     * empty string. Note that the chat network bar's space is not updated here; that only happens
     * in refreshSpaceState on resume.
     */
    fun onSpaceSelected(spaceSummary: SpaceSummary?) {
        spaceStateHandler.spaceIdState.post(spaceSummary?.spaceId.orEmpty())
        spaceListViewModel.handle(
            SpaceListAction.SelectSpace(spaceSummary, false)
        )
        sharedActionViewModel.post(HomeActivitySharedAction.ScrollToTop)
    }

    fun openInbox() {
        onSpaceSelected(SpaceSummary(""))
    }

    /**
     * Only the chat network bar is told about the space; nothing else changes.
     */
    private fun onSpaceChange(spaceSummary: SpaceSummary?) {
        chatNetworkBarViewModel.setSpaceId(spaceSummary?.spaceId)
    }

    /**
     * This fragment contributes no menu, so the three menu hooks below do nothing and report no
     * item as handled.
     */
    override fun getMenuRes() = -1

    override fun handlePostCreateMenu(menu: Menu) = Unit

    override fun handlePrepareMenu(menu: Menu) = Unit

    override fun handleMenuItemSelected(item: MenuItem) = false

    /**
     * Binds the views by hand and tracks which id is being looked up, so the error names the first
     * view that is missing. For example, if compose_view is found but homeKeysBackupBanner is not,
     * missingId is homeKeysBackupBanner when the exception is thrown.
     */
    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): HomeDetailBinding {
        val view = inflater.inflate(R.layout.fragment_home_detail, container, false)
        var missingId = R.id.compose_view
        val composeView = ViewBindings.findChildViewById<ComposeView>(view, R.id.compose_view)
        if (composeView != null) {
            // The root is cast without a check, so the layout's root must be a CoordinatorLayout
            // or this throws ClassCastException.
            val rootView = view as CoordinatorLayout
            missingId = R.id.homeKeysBackupBanner
            val keysBackupBanner = ViewBindings.findChildViewById<KeysBackupBanner>(view, R.id.homeKeysBackupBanner)
            if (keysBackupBanner != null) {
                missingId = R.id.syncStateView
                val syncStateView = ViewBindings.findChildViewById<SyncStateView>(view, R.id.syncStateView)
                if (syncStateView != null) {
                    return HomeDetailBinding(rootView, composeView, keysBackupBanner, syncStateView)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Back is never consumed here. Inside the Compose content, BackHandler deals with the drawer
     * and the chat network bar.
     */
    override fun onBackPressed(isBackKey: Boolean): Boolean = false

    /**
     * The class is built by name through the child manager's fragment factory, so a custom factory
     * can supply the instance. The fragment is created but not added to any manager here.
     */
    fun createNativeSMSListFragment(): Fragment {
        return childFragmentManager.fragmentFactory.instantiate(vectorBaseActivity.classLoader, NativeSmsListFragment::class.java.name)
    }

    @SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sharedActionViewModel = activityViewModelProvider.get(HomeSharedActionViewModel::class.java)

        // drawerState and the coroutine scope are remembered across recompositions. collectAsState
        // recomposes the tree whenever the chat network bar state changes.
        views.composeView.setContent {
            val drawerState = rememberDrawerState(DrawerValue.Closed)
            val chatNetworkBarState = chatNetworkBarViewModel.stateFlow.collectAsState().value
            val coroutineScope = rememberCoroutineScope()

            // Back closes the drawer first, then the chat network bar
            BackHandler(enabled = drawerState.isOpen || !chatNetworkBarState.isVisible) {
                // Because drawer open and close are suspend calls, they are launched in the
                // composition's scope.
                if (drawerState.isOpen) {
                    coroutineScope.launch { drawerState.close() }
                } else if (!chatNetworkBarState.isVisible) {
                    chatNetworkBarViewModel.dismiss()
                }
            }

            BeeperTheme {
                NavigationDrawer(
                    drawerState = drawerState,
                    homeDetailFragment = this@HomeDetailFragment,
                ) {
                    // The new chat button sits in the outer Scaffold, and the home content goes in
                    // its body.
                    Scaffold(floatingActionButton = { HomeDetailNewChatFab(this@HomeDetailFragment)() }) {
                        HomeDetailScaffold(
                            chatNetworkBarState = chatNetworkBarState,
                            nativeSmsListFragment = { createNativeSMSListFragment() },
                            openInbox = { openInbox() },
                            openRoomsFiltering = HomeDetailOpenRoomsFiltering(this@HomeDetailFragment),
                            setDrawerOpen = { open ->
                                coroutineScope.launch {
                                    // The same drawer state is shared with NavigationDrawer, so
                                    // this toggle and a swipe act on one drawer.
                                    if (open) drawerState.open() else drawerState.close()
                                }
                            },
                            onOptionsItemSelected = HomeDetailOptionsItemSelected(this@HomeDetailFragment),
                            devMode = vectorPreferences.developerMode(),
                        )
                    }
                }
            }
        }

        // The banner subscription is set up after setContent, and the views it renders were bound
        // in getBinding.
        setupKeysBackupBanner()
        spaceListViewModel.onEach { spaceSummaryController.setData(it) }

        // Clearing the handler drops any prompt still pending from an earlier state, so only the
        // latest state is prompted. An empty list returns before anything is posted.
        unknownDeviceDetectorSharedViewModel.onEach { state ->
            unknownDevicesHandler.removeCallbacksAndMessages(null)
            val unknownSessions = state.unknownSessions
            val newest = unknownSessions.lastOrNull() ?: return@onEach
            unknownDevicesHandler.post {
                // With exactly one unknown session, the user gets a per-device verify prompt. With
                // two or more, a single review prompt covers all of them, and the newest device's
                // id is used as the alert uid.
                if (unknownSessions.size == 1) {
                    promptForNewUnknownDevices(newest.deviceId.orEmpty(), state, newest)
                } else {
                    promptToReviewChanges(newest.deviceId.orEmpty(), state, unknownSessions)
                }
            }
        }
    }

    /**
     * invalidate calls this on every state change, but the menu is only invalidated when the flag
     * actually flips, for example from false to true.
     */
    private fun setHasUnreadRooms(hasUnreadRooms: Boolean) {
        if (hasUnreadRooms != this.hasUnreadRooms) {
            this.hasUnreadRooms = hasUnreadRooms
            invalidateOptionsMenu()
        }
    }

    /**
     * Reads a snapshot of the current state. It runs on each HomeDetailViewModel state change.
     */
    override fun invalidate() = withState(viewModel) {
        // When both errors are set, whoamiErrorMessage is shown and bridgeErrorMessage is ignored.
        views.syncStateView.render(it.syncState, it.homeSpaceSyncStatus, it.orderedPushCounter, vectorPreferences.developerShowDebugInfo(), it.whoamiErrorMessage ?: it.bridgeErrorMessage)

        setHasUnreadRooms(it.hasUnreadMessages)
    }

    private fun setupKeysBackupBanner() {
        // The view model is told the banner was displayed before its state is observed.
        serverBackupStatusViewModel.handle(ServerBackupStatusAction.OnBannerDisplayed)

        serverBackupStatusViewModel.onEach { state: ServerBackupStatusViewState ->
            val keysBackupState = state.bannerState()

            // Setup matches any subtype through is, while BackingUp and Hidden match by equality.
            // A null state renders as Hidden, and any other state leaves the banner as it was.
            when {
                keysBackupState is BannerState.Setup ||
                    keysBackupState == BannerState.BackingUp ||
                    keysBackupState == BannerState.Hidden -> {
                    views.keysBackupBanner.render(state = keysBackupState, recoveryKeyCreationFlow = false)
                }
                keysBackupState == null -> {
                    views.keysBackupBanner.render(state = BannerState.Hidden, recoveryKeyCreationFlow = false)
                }
            }
        }

        // Set last, so the banner's buttons only reach this fragment after the first subscription
        // is in place.
        views.keysBackupBanner.setDelegate(this)
    }

    override fun onResume() {
        super.onResume()
        // Both checks run on every resume, not only the first time the fragment is shown.
        callManager.checkForProtocolsSupportIfNeeded()
        refreshSpaceState()
    }

    private fun refreshSpaceState() {
        // When there is no current space, nothing is called and the bar keeps its previous space
        // id.
        spaceStateHandler.getCurrentSpace()?.let { onSpaceChange(it) }
    }

    /* ==========================================================================================
     * KeysBackupBanner Delegate
     * ========================================================================================== */

    override fun setupKeysBackup() {
        navigator.openKeysBackupSetup(requireActivity(), false)
    }

    override fun recoverKeysBackup() {
        navigator.openKeysBackupManager(requireActivity())
    }

    override fun onCloseClicked() {
        // Closing is only reported to the view model; the banner is re-rendered by the
        // subscription in setupKeysBackupBanner.
        serverBackupStatusViewModel.handle(ServerBackupStatusAction.OnBannerClosed)
    }

    fun promptForNewUnknownDevices(
            sessionId: String,
            state: UnknownDevicesState,
            newest: DeviceInfo
    ) {
        val myMatrixItem = state.myMatrixItem
        // Falls back to the device id when the device has no display name.
        val deviceName = newest.displayName ?: newest.deviceId.orEmpty()
        alertManager.postVectorAlert(
                VerificationVectorAlert(
                        uid = sessionId,
                        title = getString(R.string.new_session),
                        description = getString(R.string.verify_this_session, deviceName),
                        iconId = R.drawable.ic_shield_warning
                ).apply {
                    viewBinder = VerificationVectorAlert.ViewBinder(myMatrixItem, avatarRenderer)
                    colorInt = colorProvider.resolveColor(null, R.attr.colorPrimary)
                    // A tap is handled by ReviewLoginRunnable, which is given this fragment, the
                    // state and the newest device.
                    contentAction = ReviewLoginRunnable(this@HomeDetailFragment, state, newest)
                    dismissedAction = Runnable {
                        // mark as ignored to avoid showing it again
                        val uid = newest.deviceId?.let { listOf(it) } ?: emptyList()
                        unknownDeviceDetectorSharedViewModel.handle(IgnoreDevice(uid))
                    }
                }
        )
    }

    fun promptToReviewChanges(
            sessionId: String,
            state: UnknownDevicesState,
            events: List<DeviceInfo>
    ) {
        alertManager.postVectorAlert(
                VerificationVectorAlert(
                        uid = sessionId,
                        title = getString(R.string.review_logins),
                        description = getString(R.string.verify_other_sessions),
                        iconId = R.drawable.ic_shield_warning
                ).apply {
                    viewBinder = VerificationVectorAlert.ViewBinder(state.myMatrixItem, avatarRenderer)
                    colorInt = colorProvider.resolveColor(null, R.attr.colorPrimary)
                    // Runs only if the alert's current activity is still alive and is a
                    // VectorBaseActivity. Otherwise the tap does nothing, and the devices are not
                    // marked as ignored either.
                    contentAction = Runnable {
                        (weakCurrentActivity?.get() as? VectorBaseActivity<*>)
                                ?.run {
                                    // mark as ignored to avoid showing it again
                                    unknownDeviceDetectorSharedViewModel.handle(IgnoreDevice(events.mapNotNull { it.deviceId }))
                                    // The settings screen is opened from the activity's own
                                    // navigator, not the fragment's.
                                    this.navigator.openSettings(this, 3)
                                }
                    }
                    // Devices with a null id are skipped, so only known ids are ignored.
                    dismissedAction = Runnable {
                        // mark as ignored to avoid showing it again
                        unknownDeviceDetectorSharedViewModel.handle(IgnoreDevice(events.mapNotNull { it.deviceId }))
                    }
                }
        )
    }

    /**
     * Static, so the alert's tap handler can reach the fragment's members through with(fragment)
     * without holding an inner class reference.
     */
    companion object {
        /** The new session alert's tap ([ReviewLoginRunnable]): the session's verification, and no prompt for it again. */
        @JvmStatic
        fun onUnknownDeviceAction(fragment: HomeDetailFragment, @Suppress("UNUSED_PARAMETER") action: String, @Suppress("UNUSED_PARAMETER") state: UnknownDevicesState, newest: DeviceInfo) = with(fragment) {
            (activity as? VectorBaseActivity<*>)?.let { activity ->
                activity.navigator.requestSessionVerification(activity, newest.deviceId.orEmpty())
            }
            // mark as ignored to avoid showing it again
            val uid = newest.deviceId?.let { listOf(it) } ?: emptyList()
            // The device is ignored even when the activity is not a VectorBaseActivity and no
            // verification was requested.
            unknownDeviceDetectorSharedViewModel.handle(IgnoreDevice(uid))
        }
    }
}
