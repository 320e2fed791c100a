/*
 * Hosts one native SMS conversation: it reads NativeSMSTimelineArgs from its launch intent, shows
 * a NativeSMSRoomTimelineFragment on first creation and keeps the conversation's thread id. While
 * resumed it marks the room "sms_<threadId>" active with the notifier and marks it read; pausing
 * clears the active room. Listeners for MatrixTo sheets, the breadcrumbs drawer and audio playback
 * are added in onCreate and removed in onDestroy. Back presses go to the visible timeline fragment
 * first and reach the default handling only when it does not consume them.
 */
package im.vector.app.features.home.room.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.airbnb.mvrx.viewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ActivityRoomDetailBinding
import im.vector.app.core.extensions.hideKeyboard
import im.vector.app.core.extensions.replaceFragment
import im.vector.app.features.analytics.plan.MobileScreen
import im.vector.app.features.analytics.plan.ViewRoom
import im.vector.app.features.home.room.breadcrumbs.BreadcrumbsFragment
import im.vector.app.features.home.room.detail.arguments.TimelineArgs
import im.vector.app.features.home.room.detail.timeline.helper.AudioMessagePlaybackTracker
import im.vector.app.features.matrixto.MatrixToBottomSheet
import im.vector.app.features.navigation.Navigator
import im.vector.app.features.notifications.v2.BeeperNotifier
import im.vector.app.features.room.RequireActiveMembershipAction
import im.vector.app.features.room.RequireActiveMembershipViewEvents
import im.vector.app.features.room.RequireActiveMembershipViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class NativeSMSRoomDetailActivity :
    Hilt_NativeSMSRoomDetailActivity<ActivityRoomDetailBinding>(),
    MatrixToBottomSheet.InteractionListener {
    companion object {
        const val EXTRA_NATIVE_SMS_ROOM_DETAIL_ARGS = "EXTRA_NATIVE_SMS_ROOM_DETAIL_ARGS"

        /**
         * onCreate reads the args back under the same key with getParcelable.
         */
        fun newIntent(
            context: Context,
            timelineArgs: NativeSMSTimelineArgs,
        ): Intent {
            val intent = Intent(context, NativeSMSRoomDetailActivity::class.java)
            intent.putExtra(EXTRA_NATIVE_SMS_ROOM_DETAIL_ARGS, timelineArgs)
            return intent
        }
    }

    override fun getBinding(): ActivityRoomDetailBinding {
        return ActivityRoomDetailBinding.inflate(layoutInflater)
    }

    override fun getCoordinatorLayout(): CoordinatorLayout = views.coordinatorLayout

    /**
     * Null until the first update, so the first update always sets or clears the flag.
     */
    private var lastKnownPlayingOrRecordingState: Boolean? = null

    @Inject lateinit var playbackTracker: AudioMessagePlaybackTracker

    @Inject lateinit var beeperNotifier: BeeperNotifier

    private var sharedActionViewModel: RoomDetailSharedActionViewModel? = null

    /**
     * Null when the launch intent carried no args, in which case onResume does nothing.
     */
    var currentThreadId: String? = null

    /**
     * Gives each MatrixTo bottom sheet this activity as listener only between its resume and
     * pause, so a paused sheet holds no link to it.
     */
    private val fragmentLifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentPaused(fm: FragmentManager, fragment: Fragment) {
            if (fragment is MatrixToBottomSheet) {
                fragment.interactionListener = null
            }
            super.onFragmentPaused(fm, fragment)
        }

        override fun onFragmentResumed(fm: FragmentManager, fragment: Fragment) {
            if (fragment is MatrixToBottomSheet) {
                fragment.interactionListener = this@NativeSMSRoomDetailActivity
            }
            super.onFragmentResumed(fm, fragment)
        }
    }

    // Keeps the screen on while audio is playing or recording
    private val playbackActivityListener = object : AudioMessagePlaybackTracker.ActivityListener {
        override fun onUpdate(state: Boolean) {
            // Repeated states are dropped: updates true, true, false add the flag once, skip the
            // second call, then clear it.
            if (lastKnownPlayingOrRecordingState == state) return
            if (state) {
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            } else if (!state) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
            lastKnownPlayingOrRecordingState = state
        }
    }

    private val requireActiveMembershipViewModel: RequireActiveMembershipViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // false means only fragments directly in this manager are watched, not nested child
        // fragments.
        supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, false)
        setWaitingView(views.waitingView.waitingView)
        // Without args onCreate stops here: no fragment is added, currentThreadId stays null, and
        // the drawer listener and playback tracking are not set up.
        val timelineArgs = intent?.extras?.getParcelable<NativeSMSTimelineArgs>(EXTRA_NATIVE_SMS_ROOM_DETAIL_ARGS) ?: return
        // Copies the args under the key from which Mavericks view models created by this activity
        // read their arguments.
        intent.putExtra("mavericks:arg", timelineArgs)
        currentThreadId = timelineArgs.conversationSummary.threadId.toString()
        // After a recreation the fragment manager restores the existing fragment, so adding it
        // again would stack a second one.
        if (isFirstCreation()) {
            replaceFragment(
                views.roomDetailContainer,
                NativeSMSRoomTimelineFragment::class.java,
                timelineArgs,
                NativeSMSRoomTimelineFragment::class.java.simpleName
            )
        }

        sharedActionViewModel = viewModelProvider.get(RoomDetailSharedActionViewModel::class.java)

        views.drawerLayout.addDrawerListener(drawerListener)

        playbackTracker.trackActivity(playbackActivityListener)
    }

    override fun onDestroy() {
        supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks)
        views.drawerLayout.removeDrawerListener(drawerListener)
        playbackTracker.untrackActivity(playbackActivityListener)
        super.onDestroy()
    }

    override fun mxToBottomSheetNavigateToRoom(roomId: String, trigger: ViewRoom.Trigger?) {
        navigator.openRoom(this, roomId = roomId, trigger = trigger)
    }

    override fun mxToBottomSheetSwitchToSpace(spaceId: String) {
        navigator.switchToSpace(this, spaceId, Navigator.PostSwitchSpaceAction.None)
    }

    /**
     * Though written after onCreate, this property is initialized at construction, before onCreate
     * adds it.
     */
    private val drawerListener = object : DrawerLayout.SimpleDrawerListener() {
        override fun onDrawerOpened(drawerView: View) {
            analyticsTracker.screen(MobileScreen(screenName = MobileScreen.ScreenName.Breadcrumbs))
        }

        override fun onDrawerStateChanged(newState: Int) {
            hideKeyboard()
            val isCurrentBreadcrumbs = views.drawerLayout.isDrawerOpen(GravityCompat.START)
            when {
                // When the closed drawer starts being dragged open, the breadcrumbs list is reset
                // to its top.
                !isCurrentBreadcrumbs && newState == DrawerLayout.STATE_DRAGGING -> scrollBreadcrumbsToTop()
            }
        }
    }

    /**
     * Closes the drawer, then loads the requested room only when it differs from the one shown,
     * telling the membership view model first.
     */
    private fun switchToRoom(sharedAction: RoomDetailSharedAction.SwitchToRoom) {
        views.drawerLayout.closeDrawer(GravityCompat.START)
        val newTimelineArgs = TimelineArgs(
            roomId = sharedAction.roomId
        )
        if (currentThreadId != sharedAction.roomId) {
            currentThreadId = sharedAction.roomId
            requireActiveMembershipViewModel.handle(RequireActiveMembershipAction.ChangeRoom(sharedAction.roomId))
            replaceFragment(
                views.roomDetailContainer,
                NativeSMSRoomTimelineFragment::class.java,
                newTimelineArgs,
                NativeSMSRoomTimelineFragment::class.java.simpleName
            )
        }
    }

    private fun scrollBreadcrumbsToTop() {
        // Only top-level fragments of the support fragment manager are searched; with none,
        // nothing happens.
        supportFragmentManager
            .fragments
            .filterIsInstance<BreadcrumbsFragment>()
            .forEach { timelineFragment ->
                timelineFragment.scrollToTop()
            }
    }

    private fun handleRoomLeft(roomLeft: RequireActiveMembershipViewEvents.RoomLeft) {
        // The toast appears only when the event carries a message; the activity finishes either
        // way.
        if (roomLeft.leftMessage != null) {
            Toast.makeText(this, roomLeft.leftMessage, Toast.LENGTH_LONG).show()
        }
        finish()
    }

    override fun onBackPressed() {
        // The tag is the fragment's simple class name, as passed to replaceFragment; a hidden or
        // missing fragment gets no chance to consume the press.
        val fragment = supportFragmentManager.findFragmentByTag(NativeSMSRoomTimelineFragment::class.java.simpleName)
        if (fragment != null && fragment.isVisible) {
            val consumed = (fragment as NativeSMSRoomTimelineFragment).onBackPressed()
            if (consumed) return
        }

        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with setRoomAsActive in onResume.
        beeperNotifier.onActiveRoomClosed()
    }

    override fun onResume() {
        super.onResume()
        currentThreadId?.let {
            // Example: thread id 42 gives room id sms_42.
            val smsRoomId = "sms_$it"
            beeperNotifier.setRoomAsActive(smsRoomId)
            // Runs in lifecycleScope, which cancels it if the activity is destroyed first.
            lifecycleScope.launch {
                beeperNotifier.onRoomRead(smsRoomId)
            }
        }
    }
}
