package im.vector.app.features.matrixto

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentContainerView
import app.ui.binding.SingleFragmentContainerBinding
import dagger.hilt.android.AndroidEntryPoint
import im.vector.app.features.analytics.plan.ViewRoom
import im.vector.app.features.home.AvatarRenderer
import javax.inject.Inject

/**
 * The sheet opened on a matrix.to link: its page (the user, or the room or space) goes in the
 * sheet's fragment container. The screen under it listens through [interactionListener] to open
 * the room or switch to the space the user picks there.
 */
@AndroidEntryPoint
class MatrixToBottomSheet : Hilt_MatrixToBottomSheet<SingleFragmentContainerBinding>() {

    @Inject lateinit var avatarRenderer: AvatarRenderer

    /** Set by the host screen while the sheet is resumed; null otherwise. */
    var interactionListener: InteractionListener? = null

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): SingleFragmentContainerBinding {
        return SingleFragmentContainerBinding(FragmentContainerView(inflater.context))
    }

    interface InteractionListener {
        fun mxToBottomSheetNavigateToRoom(roomId: String, trigger: ViewRoom.Trigger?)
        fun mxToBottomSheetSwitchToSpace(spaceId: String)
    }
}
