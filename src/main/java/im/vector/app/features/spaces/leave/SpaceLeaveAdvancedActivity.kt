/*
 * Hosts the leave screen: the fragment that holds the list, a waiting view and the title, all
 * driven by one SpaceLeaveAdvancedViewModel built from the intent's Args. The fragment shares this
 * view model through activityViewModel, so the picks made there and the leave it starts show up
 * here. Instead of using invalidate, the activity subscribes to single state fields. The title
 * follows the space name, the waiting view follows leaveState, and a Failure event opens a dialog
 * with ErrorDescriber's text.
 */
package im.vector.app.features.spaces.leave

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import app.errors.ErrorDescriber
import app.ui.binding.ActivitySimpleBinding
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.viewModel
import com.fenlavel.chat.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.parcelize.Parcelize
import javax.inject.Inject

/**
 * Leaves a space, and with it the rooms of it the user picks; closes once done, tells why when it fails.
 */
class SpaceLeaveAdvancedActivity : Hilt_SpaceLeaveAdvancedActivity<ActivitySimpleBinding>(), MavericksView {

    @Parcelize
    data class Args(val spaceId: String) : Parcelable

    @Inject lateinit var errorFormatter: ErrorDescriber

    /**
     * Built from the Args that newIntent puts under KEY_ARG in the intent extras.
     */
    private val viewModel: SpaceLeaveAdvancedViewModel by viewModel()

    override fun getBinding() = ActivitySimpleBinding.inflate(layoutInflater)

    override fun getCoordinatorLayout() = views.coordinatorLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setWaitingView(views.waitingView)
        // After recreation the fragment manager restores the fragment on its own, and adding it
        // again would stack a second copy.
        if (isFirstCreation()) {
            supportFragmentManager.commit { replace(R.id.simpleFragmentContainer, SpaceLeaveAdvancedFragment::class.java, null) }
        }
        // Until the summary is known, or whenever it is null, the title shows the raw space id.
        viewModel.onEach(SpaceLeaveAdvanceViewState::spaceId, SpaceLeaveAdvanceViewState::spaceSummary) { spaceId, summary ->
            title = getString(R.string.space_leave_title, summary?.displayName ?: spaceId)
        }
        // A failed leave hides the waiting view and keeps the screen open. Only Success closes it.
        viewModel.onEach(SpaceLeaveAdvanceViewState::leaveState) { leaveState ->
            if (leaveState is Loading) showWaitingView() else hideWaitingView()
            if (leaveState is Success) finish()
        }
        // Collected in the activity's lifecycle scope. The dialog has a single OK button that
        // dismisses it.
        viewModel.viewEvents.stream()
                .onEach { event ->
                    when (event) {
                        is SpaceLeaveAdvanceViewEvents.Failure -> MaterialAlertDialogBuilder(this)
                                .setMessage(errorFormatter.describe(event.throwable))
                                .setPositiveButton(android.R.string.ok, null)
                                .show()
                    }
                }
                .launchIn(lifecycleScope)
    }

    /**
     * All drawing is done by the onEach subscriptions set up in onCreate.
     */
    override fun invalidate() = Unit

    companion object {
        fun newIntent(context: Context, spaceId: String): Intent {
            // The Args object travels as a Parcelable extra.
            return Intent(context, SpaceLeaveAdvancedActivity::class.java).putExtra(Mavericks.KEY_ARG, Args(spaceId))
        }
    }
}
