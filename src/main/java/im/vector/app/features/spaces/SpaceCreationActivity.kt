/*
 * A host for the space creation steps in simpleFragmentContainer, driven by CreateSpaceViewModel.
 * The activity sends it back presses and collects its viewEvents, turning each event into a step
 * swap, a dialog, the waiting view or a finish. Steps replace each other without back stack
 * entries, so moving back depends on the view model sending a Navigate event, or Dismiss to leave.
 */
package im.vector.app.features.spaces

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import com.airbnb.mvrx.viewModel
import com.fenlavel.chat.R
import im.vector.app.features.navigation.Navigator
import im.vector.app.features.spaces.create.ChoosePrivateSpaceTypeFragment
import im.vector.app.features.spaces.create.ChooseSpaceTypeFragment
import im.vector.app.features.spaces.create.CreateSpaceAction
import im.vector.app.features.spaces.create.CreateSpaceAdd3pidInvitesFragment
import im.vector.app.features.spaces.create.CreateSpaceDefaultRoomsFragment
import im.vector.app.features.spaces.create.CreateSpaceDetailsFragment
import im.vector.app.features.spaces.create.CreateSpaceEvents
import im.vector.app.features.spaces.create.CreateSpaceViewModel
import im.vector.app.features.spaces.create.SpaceTopology
import im.vector.app.features.spaces.manage.ManageType
import im.vector.app.features.spaces.manage.SpaceManageActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The space creation flow: shows the step its view model is on; once the space is made, the home screen opens on it
 * (for a space just for the user, with the user's rooms to add to it).
 */
class SpaceCreationActivity : Hilt_SpaceCreationActivity() {

    private val viewModel: CreateSpaceViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.create_space_title)
        // Guarded so that after a recreation the step the fragment manager brought back stays
        // instead of restarting at the type choice.
        if (isFirstCreation()) show(ChooseSpaceTypeFragment::class.java)
        // Back presses go to the view model only; the activity moves only when an event comes
        // back.
        onBackPressedDispatcher.addCallback(this) { viewModel.handle(CreateSpaceAction.OnBackPressed) }
        // Collected in lifecycleScope, so events stop being handled once the activity is
        // destroyed.
        viewModel.viewEvents.stream()
                .onEach { event ->
                    when (event) {
                        CreateSpaceEvents.NavigateToChooseType -> show(ChooseSpaceTypeFragment::class.java)
                        CreateSpaceEvents.NavigateToDetails -> show(CreateSpaceDetailsFragment::class.java)
                        CreateSpaceEvents.NavigateToAddRooms -> show(CreateSpaceDefaultRoomsFragment::class.java)
                        CreateSpaceEvents.NavigateToChoosePrivateType -> show(ChoosePrivateSpaceTypeFragment::class.java)
                        CreateSpaceEvents.NavigateToAdd3Pid -> show(CreateSpaceAdd3pidInvitesFragment::class.java)
                        CreateSpaceEvents.Dismiss -> finish()
                        is CreateSpaceEvents.FinishSuccess -> {
                            // The home screen switches to the new space before any other screen
                            // opens; for JustMe the rooms screen is started over it, and finish()
                            // then drops the creation flow from the stack.
                            navigator.switchToSpace(this, event.spaceId, Navigator.PostSwitchSpaceAction.None)
                            if (event.topology == SpaceTopology.JustMe) {
                                startActivity(SpaceManageActivity.newIntent(this, event.spaceId, ManageType.AddRooms))
                            }
                            finish()
                        }
                        is CreateSpaceEvents.ShowModalError -> AlertDialog.Builder(this)
                                .setMessage(event.errorMessage)
                                .setPositiveButton(android.R.string.ok, null)
                                .show()
                        is CreateSpaceEvents.ShowModalLoading -> showWaitingView()
                        CreateSpaceEvents.HideModalLoading -> hideWaitingView()
                    }
                }
                .launchIn(lifecycleScope)
    }

    private fun show(step: Class<out Fragment>) {
        // The fragment manager builds the step from its class with no arguments, and replace
        // removes the step that was shown.
        supportFragmentManager.commit { replace(R.id.simpleFragmentContainer, step, null) }
    }

    companion object {
        fun newIntent(context: Context): Intent = Intent(context, SpaceCreationActivity::class.java)
    }
}
