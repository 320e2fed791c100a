/*
 * Shows one room's timeline fragment beside a breadcrumbs drawer, and replaces that fragment when
 * another room is picked. It is started through newIntent, and onCreate reads the TimelineArgs
 * back from the intent. onCreate then registers the drawer listener, the audio playback listener
 * and a collector of shared actions from the screen's parts; onDestroy removes the first two.
 * currentRoomId tracks the room on screen: switchToRoom updates it, and it is passed along when a
 * member profile opens.
 */
package im.vector.app.features.home.room.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import im.vector.app.features.roommemberprofile.RoomMemberProfileActivity
import im.vector.app.features.roommemberprofile.RoomMemberProfileArgs
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.core.view.GravityCompat
import im.vector.app.features.home.room.breadcrumbs.BreadcrumbsFragment
import app.ui.binding.ActivityRoomDetailBinding
import com.airbnb.mvrx.Mavericks
import im.vector.app.core.extensions.hideKeyboard
import im.vector.app.core.extensions.replaceFragment
import im.vector.app.features.analytics.plan.MobileScreen
import im.vector.app.features.home.room.detail.arguments.TimelineArgs
import im.vector.app.features.home.room.detail.timeline.helper.AudioMessagePlaybackTracker
import im.vector.app.features.notifications.v2.BeeperNotifier
import javax.inject.Inject

/**
 * The screen of a chat room: holds the room's timeline and composer ([BeeperTimelineFragment]), with the breadcrumbs drawer at its side.
 */
class RoomDetailActivity : Hilt_RoomDetailActivity<ActivityRoomDetailBinding>() {

    companion object {
        const val EXTRA_ROOM_DETAIL_ARGS = "EXTRA_ROOM_DETAIL_ARGS"
        const val EXTRA_FIRST_START_MAIN_ACTIVITY = "EXTRA_FIRST_START_MAIN_ACTIVITY"

        /**
         * The timeline args are parcelled under EXTRA_ROOM_DETAIL_ARGS, and onCreate shows nothing
         * without them.
         */
        fun newIntent(context: Context, timelineArgs: TimelineArgs, firstStartMainActivity: Boolean): Intent {
            return Intent(context, RoomDetailActivity::class.java).apply {
                putExtra(EXTRA_ROOM_DETAIL_ARGS, timelineArgs)
                putExtra(EXTRA_FIRST_START_MAIN_ACTIVITY, firstStartMainActivity)
            }
        }
    }

    /**
     * Registered with playbackActivityListener in onCreate and released in onDestroy, so the
     * screen-on flag follows audio only while this activity lives.
     */
    @Inject lateinit var playbackTracker: AudioMessagePlaybackTracker

    lateinit var beeperNotifier: BeeperNotifier

    /**
     * Null until onCreate reads the args. switchToRoom compares a picked room against it, so
     * picking the room already shown only closes the drawer.
     */
    var currentRoomId: String? = null

    /**
     * Starts null so the first update always sets or clears the flag. For example, updates true,
     * true, false touch the window only on the first and third.
     */
    private var lastKnownPlayingOrRecordingState: Boolean? = null

    // Keeps the screen on while audio is playing or recording
    private val playbackActivityListener = object : AudioMessagePlaybackTracker.ActivityListener {
        override fun onUpdate(state: Boolean) {
            if (lastKnownPlayingOrRecordingState == state) return
            if (state) {
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
            lastKnownPlayingOrRecordingState = state
        }
    }

    override fun getBinding(): ActivityRoomDetailBinding = ActivityRoomDetailBinding.inflate(layoutInflater)

    override fun getCoordinatorLayout(): CoordinatorLayout = views.coordinatorLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setWaitingView(views.waitingView.waitingView)
        // Without args the method returns here, before any fragment, listener or collector is set
        // up.
        val timelineArgs = intent?.extras?.getParcelable<TimelineArgs>(EXTRA_ROOM_DETAIL_ARGS) ?: return
        // Puts the args under the key Mavericks reads view-model arguments from.
        intent.putExtra(Mavericks.KEY_ARG, timelineArgs)
        currentRoomId = timelineArgs.roomId
        // The fragment is added only on first creation, so a recreated activity does not stack a
        // second timeline on the one it restores.
        if (isFirstCreation()) {
            replaceFragment(views.roomDetailContainer, BeeperTimelineFragment::class.java, timelineArgs)
        }
        views.drawerLayout.addDrawerListener(drawerListener)
        playbackTracker.trackActivity(playbackActivityListener)
        // What the screen's parts ask of it: the profile of a reader chosen on the read receipts sheet, a room of the breadcrumbs.
        viewModelProvider[RoomDetailSharedActionViewModel::class.java].stream().onEach { action ->
            if (action is RoomDetailSharedAction.OpenUserProfile) {
                // The profile gets currentRoomId as it stands when the action arrives, which is
                // the switched-to room after a switchToRoom.
                startActivity(RoomMemberProfileActivity.newIntent(this, RoomMemberProfileArgs(action.userId, currentRoomId)))
            }
            if (action is RoomDetailSharedAction.SwitchToRoom) switchToRoom(action.roomId)
        }.launchIn(lifecycleScope)
    }

    override fun onDestroy() {
        views.drawerLayout.removeDrawerListener(drawerListener)
        playbackTracker.untrackActivity(playbackActivityListener)
        super.onDestroy()
    }

    /**
     * Kotlin runs property initializers during construction, before onCreate, so this listener
     * already exists when onCreate adds it even though it is declared below.
     */
    private val drawerListener = object : DrawerLayout.SimpleDrawerListener() {
        override fun onDrawerOpened(drawerView: View) {
            // Each time the drawer opens, one breadcrumbs screen view is reported.
            analyticsTracker.screen(MobileScreen(screenName = MobileScreen.ScreenName.Breadcrumbs))
        }

        override fun onDrawerStateChanged(newState: Int) {
            // The keyboard hides on every drawer state change, including settling and idle, not
            // only when a drag begins.
            hideKeyboard()
            // A closed drawer that the user starts to drag opens on the latest rooms.
            if (!views.drawerLayout.isDrawerOpen(GravityCompat.START) && newState == DrawerLayout.STATE_DRAGGING) {
                // Every BreadcrumbsFragment currently held by the fragment manager scrolls to its
                // top.
                supportFragmentManager.fragments.filterIsInstance<BreadcrumbsFragment>().forEach { it.scrollToTop() }
            }
        }
    }

    /** The drawer closes; another room than the one shown takes the screen. */
    private fun switchToRoom(roomId: String) {
        // The drawer closes before the same-room check, so picking the current room still closes
        // it.
        views.drawerLayout.closeDrawer(GravityCompat.START)
        if (roomId == currentRoomId) return
        currentRoomId = roomId
        // The new args carry no eventId, so the replacing fragment opens the room without a target
        // event.
        replaceFragment(views.roomDetailContainer, BeeperTimelineFragment::class.java, TimelineArgs(roomId))
    }
}
