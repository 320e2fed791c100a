package im.vector.app.features.home.room.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.drawerlayout.widget.DrawerLayout
import app.ui.binding.ActivityRoomDetailBinding
import com.airbnb.mvrx.Mavericks
import im.vector.app.core.extensions.hideKeyboard
import im.vector.app.features.analytics.plan.MobileScreen
import im.vector.app.features.home.room.detail.arguments.TimelineArgs

/**
 * The screen of a chat room: holds the room's timeline, with the breadcrumbs drawer at its side.
 */
class RoomDetailActivity : Hilt_RoomDetailActivity<ActivityRoomDetailBinding>() {

    companion object {
        const val EXTRA_ROOM_DETAIL_ARGS = "EXTRA_ROOM_DETAIL_ARGS"
        const val EXTRA_FIRST_START_MAIN_ACTIVITY = "EXTRA_FIRST_START_MAIN_ACTIVITY"

        fun newIntent(context: Context, timelineArgs: TimelineArgs, firstStartMainActivity: Boolean): Intent {
            return Intent(context, RoomDetailActivity::class.java).apply {
                putExtra(EXTRA_ROOM_DETAIL_ARGS, timelineArgs)
                putExtra(EXTRA_FIRST_START_MAIN_ACTIVITY, firstStartMainActivity)
            }
        }
    }

    var currentRoomId: String? = null

    override fun getBinding(): ActivityRoomDetailBinding = ActivityRoomDetailBinding.inflate(layoutInflater)

    override fun getCoordinatorLayout(): CoordinatorLayout = views.coordinatorLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setWaitingView(views.waitingView.waitingView)
        val timelineArgs = intent?.extras?.getParcelable<TimelineArgs>(EXTRA_ROOM_DETAIL_ARGS) ?: return
        // Puts the args under the key Mavericks reads view-model arguments from.
        intent.putExtra(Mavericks.KEY_ARG, timelineArgs)
        currentRoomId = timelineArgs.roomId
        views.drawerLayout.addDrawerListener(drawerListener)
    }

    override fun onDestroy() {
        views.drawerLayout.removeDrawerListener(drawerListener)
        super.onDestroy()
    }

    private val drawerListener = object : DrawerLayout.SimpleDrawerListener() {
        override fun onDrawerOpened(drawerView: View) {
            analyticsTracker.screen(MobileScreen(screenName = MobileScreen.ScreenName.Breadcrumbs))
        }

        override fun onDrawerStateChanged(newState: Int) {
            hideKeyboard()
        }
    }
}
