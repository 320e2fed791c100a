/*
 * Hosts the space preview page in a single fragment container and carries out the requests that
 * reach it through SpacePreviewSharedActionViewModel. Those requests close the activity, show or
 * hide the modal waiting view, or show an error dialog with one OK button. newIntent stores the
 * space id or alias as the Mavericks argument, and onCreate hands the intent extras unchanged to
 * SpacePreviewFragment so the page can read that argument.
 */
package im.vector.app.features.spaces

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import app.ui.binding.ActivitySimpleBinding
import com.airbnb.mvrx.Mavericks
import com.fenlavel.chat.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import im.vector.app.features.spaces.preview.SpacePreviewArgs
import im.vector.app.features.spaces.preview.SpacePreviewFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Shows a space before the user joins it, from an invitation or a link; closes once joined or declined.
 */
class SpacePreviewActivity : Hilt_SpacePreviewActivity<ActivitySimpleBinding>() {

    private lateinit var sharedActionViewModel: SpacePreviewSharedActionViewModel

    override fun getBinding() = ActivitySimpleBinding.inflate(layoutInflater)

    override fun getCoordinatorLayout() = views.coordinatorLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setWaitingView(views.waitingView)
        sharedActionViewModel = viewModelProvider[SpacePreviewSharedActionViewModel::class.java]
        // The stream is a shared flow with no replay, so actions posted before this collection
        // starts are not delivered. Collecting in lifecycleScope stops the collection when the
        // activity is destroyed.
        sharedActionViewModel.stream()
                .onEach { action ->
                    when (action) {
                        SpacePreviewSharedAction.DismissAction -> finish()
                        SpacePreviewSharedAction.ShowModalLoading -> showWaitingView()
                        SpacePreviewSharedAction.HideModalLoading -> hideWaitingView()
                        is SpacePreviewSharedAction.ShowErrorMessage -> MaterialAlertDialogBuilder(this)
                                .setMessage(action.error)
                                .setPositiveButton(android.R.string.ok, null)
                                .show()
                    }
                }
                .launchIn(lifecycleScope)
        // The fragment is added only on first creation. After a recreation the fragment manager
        // restores its own copy, and replacing it here would discard that copy's state.
        if (isFirstCreation()) {
            supportFragmentManager.commit { replace(R.id.simpleFragmentContainer, SpacePreviewFragment::class.java, intent.extras) }
        }
    }

    companion object {
        fun newIntent(context: Context, spaceIdOrAlias: String): Intent {
            // Mavericks fragments read their arguments under KEY_ARG, and onCreate passes the
            // whole extras bundle on, so this key reaches SpacePreviewFragment.
            return Intent(context, SpacePreviewActivity::class.java).putExtra(Mavericks.KEY_ARG, SpacePreviewArgs(spaceIdOrAlias))
        }
    }
}
