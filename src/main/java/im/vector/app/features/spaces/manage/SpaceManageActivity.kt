/*
 * Hosts the space manage pages in one container and moves between them. It reads SpaceManageArgs
 * from the intent and adds the starting page on first creation only; after a restore, the fragment
 * manager brings back its own pages. It then follows the shared view model: its state sets the
 * title, and its events swap pages, open room creation or go back. The rooms page sends its
 * navigation through that same activity-scoped view model.
 */
package im.vector.app.features.spaces.manage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import app.ui.binding.ActivitySimpleBinding
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.viewModel
import com.fenlavel.chat.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Manages a space's rooms: the rooms it holds, and the user's rooms that can be added to it.
 */
class SpaceManageActivity : Hilt_SpaceManageActivity<ActivitySimpleBinding>() {

    private val sharedViewModel: SpaceManageSharedViewModel by viewModel()

    override fun getBinding() = ActivitySimpleBinding.inflate(layoutInflater)

    override fun getCoordinatorLayout() = views.coordinatorLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null args leave manageType null, which falls to the rooms page below.
        val args = intent.getParcelableExtra<SpaceManageArgs>(Mavericks.KEY_ARG)
        if (isFirstCreation()) {
            val fragmentClass = when (args?.manageType) {
                ManageType.AddRooms -> SpaceAddRoomFragment::class.java
                else -> SpaceManageRoomsFragment::class.java
            }
            // Each page gets the intent's extras, so its own state is built from the same
            // SpaceManageArgs.
            supportFragmentManager.commit { replace(R.id.simpleFragmentContainer, fragmentClass, intent.extras) }
        }
        // The title shows the space id until a name is known, and always if the summary has none.
        sharedViewModel.stateFlow.onEach { title = it.spaceName ?: it.spaceId }.launchIn(lifecycleScope)
        sharedViewModel.viewEvents.stream()
                .onEach { event ->
                    when (event) {
                        // The add page goes on the back stack, so back returns to the rooms page,
                        // whose onResume reads the rooms again.
                        SpaceManageSharedViewEvents.NavigateToAddRooms -> supportFragmentManager.commit {
                            replace(R.id.simpleFragmentContainer, SpaceAddRoomFragment::class.java, intent.extras)
                            addToBackStack(null)
                        }
                        is SpaceManageSharedViewEvents.NavigateToCreateRoom -> navigator.openCreateRoom(this, event.initialName)
                        // The dispatcher pops the add page if it is stacked, and closes the
                        // activity otherwise.
                        SpaceManageSharedViewEvents.HandleBack -> onBackPressedDispatcher.onBackPressed()
                    }
                }
                .launchIn(lifecycleScope)
    }

    companion object {
        /**
         * The one way shown to build the intent; both pages read the args under Mavericks.KEY_ARG.
         */
        fun newIntent(context: Context, spaceId: String, manageType: ManageType): Intent {
            return Intent(context, SpaceManageActivity::class.java).putExtra(Mavericks.KEY_ARG, SpaceManageArgs(spaceId, manageType))
        }
    }
}
