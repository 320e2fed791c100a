/*
 * Hosts the join rule screen. On first creation it places RoomJoinRuleFragment in the container.
 * The hosted fragments get this same RoomJoinRuleChooseRestrictedViewModel through
 * activityViewModel, built from the RoomProfileArgs that newIntent stores under Mavericks.KEY_ARG.
 * The activity watches only updatingStatus: it shows the waiting view while Loading and a snackbar
 * with the described error on Fail.
 */
package im.vector.app.features.roomprofile.settings.joinrule

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import app.errors.ErrorDescriber
import app.ui.binding.ActivitySimpleBinding
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.viewModel
import im.vector.app.features.roomprofile.RoomProfileArgs
import im.vector.app.features.roomprofile.settings.joinrule.advanced.RoomJoinRuleChooseRestrictedViewModel
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Who may join a room; its view model is shared with the page it shows, and a failed change is told here.
 */
class RoomJoinRuleActivity : Hilt_RoomJoinRuleActivity<ActivitySimpleBinding>() {

    lateinit var errorFormatter: ErrorDescriber

    private val viewModel: RoomJoinRuleChooseRestrictedViewModel by viewModel()

    override fun getBinding() = ActivitySimpleBinding.inflate(layoutInflater)

    override fun getCoordinatorLayout() = views.coordinatorLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setWaitingView(views.waitingView)
        // After recreation the fragment manager restores the fragment by itself, so adding it
        // again would stack a second copy.
        if (isFirstCreation()) {
            supportFragmentManager.commit { replace(views.fragmentContainer.id, RoomJoinRuleFragment::class.java, null) }
        }
        // Because of distinctUntilChanged, a status that stays the same while other state changes
        // (spaces loading, for example) does not show the snackbar again.
        viewModel.stateFlow
                .map { it.updatingStatus }
                .distinctUntilChanged()
                .onEach { status ->
                    if (status is Loading) showWaitingView() else hideWaitingView()
                    // Any status other than Loading hides the waiting view, so a Fail both hides
                    // it and shows the error.
                    if (status is Fail) Snackbar.make(views.coordinatorLayout, errorFormatter.describe(status.error), Snackbar.LENGTH_SHORT).show()
                }
                .launchIn(lifecycleScope)
    }

    companion object {
        fun newIntent(context: Context, roomId: String): Intent {
            return Intent(context, RoomJoinRuleActivity::class.java).putExtra(Mavericks.KEY_ARG, RoomProfileArgs(roomId))
        }
    }
}
