/*
 * Hosts the room profile and the pages opened from it in one container. The room comes from the
 * intent's RoomProfileArgs, which every fragment here receives in its arguments. Page requests
 * arrive as actions on the shared action view model's stream. Each one replaces the container's
 * fragment and pushes the change on the back stack, so back returns to the profile.
 */
package im.vector.app.features.roomprofile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.IntentCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import app.ui.binding.ActivitySimpleBinding
import com.airbnb.mvrx.Mavericks
import im.vector.app.features.home.room.detail.RoomDetailPendingActionStore
import im.vector.app.features.roomprofile.alias.RoomAliasFragment
import im.vector.app.features.roomprofile.banned.RoomBannedMemberListFragment
import im.vector.app.features.roomprofile.members.RoomMemberListFragment
import im.vector.app.features.roomprofile.notifications.RoomNotificationSettingsFragment
import im.vector.app.features.roomprofile.uploads.RoomUploadsFragment
import im.vector.app.features.roomprofile.permissions.RoomPermissionsFragment
import im.vector.app.features.roomprofile.settings.RoomSettingsFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The profile of a room and the pages opened from it (its members, its settings, its notifications, its banned users, its addresses, its permissions).
 */
class RoomProfileActivity : Hilt_RoomProfileActivity<ActivitySimpleBinding>() {

    lateinit var roomDetailPendingActionStore: RoomDetailPendingActionStore

    /**
     * Set in onCreate before any fragment or page is added; argsBundle reads it.
     */
    private lateinit var roomProfileArgs: RoomProfileArgs

    override fun getBinding() = ActivitySimpleBinding.inflate(layoutInflater)

    override fun getCoordinatorLayout() = views.coordinatorLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setWaitingView(views.waitingView)
        // Without args, the activity finishes and onCreate returns at once, adding no fragment and
        // no listener.
        roomProfileArgs = IntentCompat.getParcelableExtra(intent, Mavericks.KEY_ARG, RoomProfileArgs::class.java) ?: return finish()
        // On recreation the fragment manager restores the shown fragment and the back stack
        // itself, so the profile is added only the first time.
        if (isFirstCreation()) {
            supportFragmentManager.commit { replace(views.fragmentContainer.id, RoomProfileFragment::class.java, argsBundle()) }
        }
        // Collected in lifecycleScope, so pages are opened only while the activity is alive; each
        // action maps to one page fragment.
        viewModelProvider[RoomProfileSharedActionViewModel::class.java].stream()
                .onEach { action ->
                    when (action) {
                        RoomProfileSharedAction.OpenRoomMembers -> openPage(RoomMemberListFragment::class.java)
                        RoomProfileSharedAction.OpenRoomNotificationSettings -> openPage(RoomNotificationSettingsFragment::class.java)
                        RoomProfileSharedAction.OpenBannedRoomMembers -> openPage(RoomBannedMemberListFragment::class.java)
                        RoomProfileSharedAction.OpenRoomAliasesSettings -> openPage(RoomAliasFragment::class.java)
                        RoomProfileSharedAction.OpenRoomPermissionsSettings -> openPage(RoomPermissionsFragment::class.java)
                        RoomProfileSharedAction.OpenRoomUploads -> openPage(RoomUploadsFragment::class.java)
                        RoomProfileSharedAction.OpenRoomSettings -> openPage(RoomSettingsFragment::class.java)
                    }
                }
                .launchIn(lifecycleScope)
    }

    private fun openPage(fragmentClass: Class<out Fragment>) {
        supportFragmentManager.commit {
            replace(views.fragmentContainer.id, fragmentClass, argsBundle())
            // A null name keeps one unnamed entry per page, so each back press undoes one page:
            // opening members and then settings is undone in reverse order.
            addToBackStack(null)
        }
    }

    /**
     * A new Bundle per fragment, under Mavericks.KEY_ARG, the same key that newIntent and onCreate
     * use.
     */
    private fun argsBundle() = Bundle().apply { putParcelable(Mavericks.KEY_ARG, roomProfileArgs) }

    companion object {
        fun newIntent(context: Context, roomId: String): Intent {
            return Intent(context, RoomProfileActivity::class.java).putExtra(Mavericks.KEY_ARG, RoomProfileArgs(roomId))
        }
    }
}
