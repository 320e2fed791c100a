/*
 * Shows a matrix.to link in a bottom sheet. withLink stores the link and its origin in the
 * arguments, and Mavericks builds the view model's state from them. invalidate watches the
 * resolved item and puts either the user page or the room/space page into the single child
 * container; on failure it shows the error and closes. View events from the view model's actions
 * are forwarded to interactionListener before the sheet dismisses, while action errors only show a
 * toast.
 */
package im.vector.app.features.matrixto

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import app.ui.binding.SingleFragmentContainerBinding
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.fenlavel.chat.R
import dagger.hilt.android.AndroidEntryPoint
import im.vector.app.features.analytics.plan.ViewRoom
import im.vector.app.features.home.AvatarRenderer
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.parcelize.Parcelize
import org.gallarel.android.sdk.api.util.MatrixItem
import javax.inject.Inject

/**
 * The sheet opened on a matrix.to link: its page (the user, or the room or space) goes in the
 * sheet's fragment container. The screen under it listens through [interactionListener] to open
 * the room or switch to the space the user picks there.
 */
@AndroidEntryPoint
class MatrixToBottomSheet : Hilt_MatrixToBottomSheet<SingleFragmentContainerBinding>() {

    @Parcelize
    data class MatrixToArgs(
            val matrixToLink: String,
            val origin: OriginOfMatrixTo
    ) : Parcelable

    @Inject lateinit var avatarRenderer: AvatarRenderer

    /** Set by the host screen while the sheet is resumed; null otherwise. */
    var interactionListener: InteractionListener? = null

    private val viewModel: MatrixToBottomSheetViewModel by fragmentViewModel()

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): SingleFragmentContainerBinding {
        // The container is built in code and given matrixToFragmentContainer as its id, which
        // showFragment's lookup and replace rely on.
        return SingleFragmentContainerBinding(FragmentContainerView(inflater.context).apply { id = R.id.matrixToFragmentContainer })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collected in the view's lifecycle scope, so collection stops when the view is destroyed.
        viewModel.viewEvents.stream()
                .onEach { event ->
                    when (event) {
                        is MatrixToViewEvents.NavigateToRoom -> {
                            // With no listener set, the navigation is dropped but the sheet still
                            // dismisses.
                            interactionListener?.mxToBottomSheetNavigateToRoom(event.roomId, withState(viewModel) { it.origin.toViewRoomTrigger() })
                            dismiss()
                        }
                        is MatrixToViewEvents.NavigateToSpace -> {
                            interactionListener?.mxToBottomSheetSwitchToSpace(event.spaceId)
                            dismiss()
                        }
                        is MatrixToViewEvents.ShowModalError -> Toast.makeText(requireContext(), event.error, Toast.LENGTH_LONG).show()
                    }
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Runs on each state change. Loading and Uninitialized leave the container as it is.
     */
    override fun invalidate() = withState(viewModel) { state ->
        when (val item = state.matrixItem) {
            is Success -> showFragment(if (item() is MatrixItem.UserItem) MatrixToUserFragment::class.java else MatrixToRoomSpaceFragment::class.java)
            is Fail -> {
                // Shows the failure's message, for example the malformed-link text set by the view
                // model, then closes the sheet.
                Toast.makeText(requireContext(), item.error.message, Toast.LENGTH_LONG).show()
                dismiss()
            }
            else -> Unit
        }
    }

    private fun showFragment(fragmentClass: Class<out Fragment>) {
        // Replaces only when the class differs, so repeated invalidate calls do not recreate the
        // page.
        if (childFragmentManager.findFragmentById(R.id.matrixToFragmentContainer)?.javaClass != fragmentClass) {
            childFragmentManager.commit {
                // The child gets the sheet's own arguments, including MatrixToArgs under
                // Mavericks.KEY_ARG.
                replace(R.id.matrixToFragmentContainer, fragmentClass, arguments)
            }
        }
    }

    /**
     * ROOM_LIST maps to the RoomList trigger; LINK gives no trigger.
     */
    private fun OriginOfMatrixTo.toViewRoomTrigger() = when (this) {
        OriginOfMatrixTo.ROOM_LIST -> ViewRoom.Trigger.RoomList
        OriginOfMatrixTo.LINK -> null
    }

    interface InteractionListener {
        fun mxToBottomSheetNavigateToRoom(roomId: String, trigger: ViewRoom.Trigger?)
        fun mxToBottomSheetSwitchToSpace(spaceId: String)
    }

    companion object {
        fun withLink(matrixToLink: String, origin: OriginOfMatrixTo): MatrixToBottomSheet {
            return MatrixToBottomSheet().apply {
                // fragmentViewModel reads the args from Mavericks.KEY_ARG, and
                // MatrixToBottomSheetState's secondary constructor turns them into the initial
                // state.
                arguments = Bundle().apply { putParcelable(Mavericks.KEY_ARG, MatrixToArgs(matrixToLink, origin)) }
            }
        }
    }
}
