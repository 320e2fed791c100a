/*
 * Hosts the user picker for inviting people to one room and passes the submitted picks to
 * InviteUsersToRoomViewModel. onCreate ties two collections to lifecycleScope. The picker's submit
 * action becomes an InviteSelectedUsers action, and the view model's events show the waiting view,
 * close the screen on success, or show a snackbar on failure. Only on first creation does it read
 * the room id from the intent, load the members who have joined or been invited, and place the
 * picker with those members excluded.
 */
package im.vector.app.features.invite

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import app.errors.ErrorDescriber
import app.membership.roomMemberQueryParams
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.viewModel
import com.fenlavel.chat.R
import com.google.android.material.snackbar.Snackbar
import im.vector.app.features.userdirectory.UserListFragment
import im.vector.app.features.userdirectory.UserListFragmentArgs
import im.vector.app.features.userdirectory.UserListSharedAction
import im.vector.app.features.userdirectory.UserListSharedActionViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.gallarel.android.sdk.api.session.room.model.Membership

/**
 * Invites users to a room: the user list finds them in the server's directory, the picked ones are invited and the
 * screen closes.
 */
class InviteUsersToRoomActivity : Hilt_InviteUsersToRoomActivity() {

    /**
     * Turns a failed invite's throwable into the snackbar's text.
     */
    lateinit var errorFormatter: ErrorDescriber

    private val viewModel: InviteUsersToRoomViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The picker's submit click reaches this activity through this shared view model's stream.
        val sharedActionViewModel = viewModelProvider[UserListSharedActionViewModel::class.java]
        sharedActionViewModel.stream()
                .onEach { action ->
                    when (action) {
                        is UserListSharedAction.OnMenuItemSubmitClick -> viewModel.handle(InviteUsersToRoomAction.InviteSelectedUsers(action.selections, action.emails))
                    }
                }
                .launchIn(lifecycleScope)
        // Subscribed on every creation, not only the first, because each collection ends with its
        // lifecycle scope.
        viewModel.viewEvents.stream()
                .onEach { event ->
                    when (event) {
                        InviteUsersToRoomViewEvents.Loading -> showWaitingView()
                        is InviteUsersToRoomViewEvents.Success -> {
                            Toast.makeText(this, event.successMessage, Toast.LENGTH_LONG).show()
                            // The screen closes only on success; after a failure it stays open
                            // with the picks still in the picker.
                            finish()
                        }
                        is InviteUsersToRoomViewEvents.Failure -> {
                            hideWaitingView()
                            Snackbar.make(views.coordinatorLayout, errorFormatter.describe(event.throwable), Snackbar.LENGTH_LONG).show()
                        }
                    }
                }
                .launchIn(lifecycleScope)
        // After recreation the fragment manager restores the picker, so it is placed only once.
        if (isFirstCreation()) {
            // The !! makes a launch without getIntent's args fail here.
            val roomId = intent.getParcelableExtra<InviteUsersToRoomArgs>(Mavericks.KEY_ARG)!!.roomId
            // A room the session does not know gives null. The title then falls back to the raw
            // room id, and no one is excluded.
            val room = singletonEntryPoint().provideActiveSessionHolder().getActiveSession().getRoom(roomId)
            // Those already in the room or invited to it are not offered.
            val members = room?.membershipService()?.getRoomMembers(roomMemberQueryParams { memberships = listOf(Membership.JOIN, Membership.INVITE) })
            // For example, a room named "Team" with two joined members and one invited member gets
            // a title built from "Team" and three excluded ids.
            val args = UserListFragmentArgs(
                    title = getString(R.string.invite_users_to_room_title, room?.roomSummary()?.displayName ?: roomId),
                    submitText = getString(R.string.invite_users_to_room_action_invite),
                    excludedUserIds = members.orEmpty().map { it.userId }.toSet()
            )
            supportFragmentManager.commit {
                replace(R.id.simpleFragmentContainer, UserListFragment::class.java, Bundle().apply { putParcelable(Mavericks.KEY_ARG, args) })
            }
        }
    }

    companion object {
        fun getIntent(context: Context, roomId: String): Intent {
            return Intent(context, InviteUsersToRoomActivity::class.java).putExtra(Mavericks.KEY_ARG, InviteUsersToRoomArgs(roomId))
        }
    }
}
