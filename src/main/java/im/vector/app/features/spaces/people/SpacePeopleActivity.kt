/*
 * Hosts a space's people page and opens the profile of a member the page asks for. The page and
 * the activity talk through SpacePeopleSharedActionViewModel, taken from the activity's provider.
 * Its stream carries NavigateToUser, which starts the member profile with that user and the space.
 * The page is added on first creation only; after a restore, the fragment manager brings it back.
 */
package im.vector.app.features.spaces.people

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import app.ui.binding.ActivitySimpleBinding
import com.airbnb.mvrx.Mavericks
import com.fenlavel.chat.R
import im.vector.app.features.roommemberprofile.RoomMemberProfileActivity
import im.vector.app.features.roommemberprofile.RoomMemberProfileArgs
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The people of a space; opens the profile of the member the user picks.
 */
class SpacePeopleActivity : Hilt_SpacePeopleActivity<ActivitySimpleBinding>() {

    private lateinit var sharedActionViewModel: SpacePeopleSharedActionViewModel

    override fun getBinding() = ActivitySimpleBinding.inflate(layoutInflater)

    override fun getCoordinatorLayout() = views.coordinatorLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedActionViewModel = viewModelProvider[SpacePeopleSharedActionViewModel::class.java]
        // Collected on lifecycleScope, so the collection ends when the activity is destroyed.
        sharedActionViewModel.stream()
                .onEach { action ->
                    when (action) {
                        is SpacePeopleSharedAction.NavigateToUser ->
                            startActivity(RoomMemberProfileActivity.newIntent(this, RoomMemberProfileArgs(action.userId, action.spaceId)))
                    }
                }
                .launchIn(lifecycleScope)
        if (isFirstCreation()) {
            // The extras carry SpacePeopleArgs under Mavericks.KEY_ARG for the page to read.
            supportFragmentManager.commit { replace(R.id.simpleFragmentContainer, SpacePeopleFragment::class.java, intent.extras) }
        }
    }

    companion object {
        /**
         * The one way shown to build the intent, with the space id in SpacePeopleArgs.
         */
        fun newIntent(context: Context, spaceId: String): Intent {
            return Intent(context, SpacePeopleActivity::class.java).putExtra(Mavericks.KEY_ARG, SpacePeopleArgs(spaceId))
        }
    }
}
