/*
 * Hosts SpaceDirectoryFragment and turns the directory view model's events into leaving the screen
 * or opening a room, with back presses sent to that view model.
 */
package im.vector.app.features.spaces

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import app.ui.binding.ActivitySimpleBinding
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.viewModel
import com.fenlavel.chat.R
import im.vector.app.features.spaces.explore.SpaceDirectoryArgs
import im.vector.app.features.spaces.explore.SpaceDirectoryFragment
import im.vector.app.features.spaces.explore.SpaceDirectoryViewAction
import im.vector.app.features.spaces.explore.SpaceDirectoryViewEvents
import im.vector.app.features.spaces.explore.SpaceDirectoryViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Explores the rooms of a space; back leaves a sub-space before it leaves the screen.
 */
class SpaceExploreActivity : Hilt_SpaceExploreActivity<ActivitySimpleBinding>() {

    private val viewModel: SpaceDirectoryViewModel by viewModel()

    override fun getBinding() = ActivitySimpleBinding.inflate(layoutInflater)

    override fun getCoordinatorLayout() = views.coordinatorLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFirstCreation()) {
            // The intent extras become the fragment's arguments, so it reads the same
            // SpaceDirectoryArgs that newIntent stored; guarded so a recreation keeps the restored
            // fragment.
            supportFragmentManager.commit { replace(R.id.simpleFragmentContainer, SpaceDirectoryFragment::class.java, intent.extras) }
        }
        // Back does nothing here beyond HandleBack; the screen closes only when the view model
        // answers with Dismiss.
        onBackPressedDispatcher.addCallback(this) { viewModel.handle(SpaceDirectoryViewAction.HandleBack) }
        viewModel.viewEvents.stream()
                .onEach { event ->
                    when (event) {
                        // Opening a room leaves this screen in place; only Dismiss finishes it.
                        SpaceDirectoryViewEvents.Dismiss -> finish()
                        is SpaceDirectoryViewEvents.NavigateToRoom -> navigator.openRoom(this, event.roomId)
                    }
                }
                .launchIn(lifecycleScope)
    }

    companion object {
        fun newIntent(context: Context, spaceId: String): Intent {
            // Stored under Mavericks.KEY_ARG, the key from which Mavericks takes the initial
            // arguments for the activity's view model and the fragment.
            return Intent(context, SpaceExploreActivity::class.java).putExtra(Mavericks.KEY_ARG, SpaceDirectoryArgs(spaceId))
        }
    }
}
