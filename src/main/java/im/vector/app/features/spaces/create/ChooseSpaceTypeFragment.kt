/*
 * Shows the first creation step as two fixed rows, public and private, each with its own icon.
 * Tapping a row sends SetRoomType to the CreateSpaceViewModel shared across the activity, and what
 * follows depends on that view model. The rows never change, so they are set once per view and
 * invalidate does nothing.
 */
package im.vector.app.features.spaces.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FragmentGenericRecyclerBinding
import com.airbnb.epoxy.SimpleEpoxyController
import com.airbnb.mvrx.activityViewModel
import com.fenlavel.chat.R
import im.vector.app.features.userdirectory.ActionItem_

/**
 * The first step of the space creation: a public space (anyone may join) or a private one (by invitation).
 */
class ChooseSpaceTypeFragment : Hilt_ChooseSpaceTypeFragment<FragmentGenericRecyclerBinding>() {

    private val sharedViewModel: CreateSpaceViewModel by activityViewModel()

    private val controller = SimpleEpoxyController()

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentGenericRecyclerBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views.genericRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        views.genericRecyclerView.adapter = controller.adapter
        // The rows are rebuilt on every new view, with fixed ids "public" and "private".
        controller.setModels(listOf(
                ActionItem_().id("public").title(getString(R.string.create_spaces_type_public)).actionIconRes(R.drawable.ic_room_public)
                        .clickAction { sharedViewModel.handle(CreateSpaceAction.SetRoomType(SpaceType.Public)) },
                ActionItem_().id("private").title(getString(R.string.create_spaces_type_private)).actionIconRes(R.drawable.ic_crypto_shield)
                        .clickAction { sharedViewModel.handle(CreateSpaceAction.SetRoomType(SpaceType.Private)) }
        ))
    }

    override fun onDestroyView() {
        // The adapter is detached because the controller outlives the view.
        views.genericRecyclerView.adapter = null
        super.onDestroyView()
    }

    /**
     * The rows do not depend on state.
     */
    override fun invalidate() = Unit
}
