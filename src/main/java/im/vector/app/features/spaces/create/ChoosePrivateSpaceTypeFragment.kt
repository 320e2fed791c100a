/*
 * Shows the private-space step as two fixed rows. Tapping a row sends SetSpaceTopology with JustMe
 * or MeAndTeammates to the CreateSpaceViewModel scoped to the activity, which the other creation
 * steps share. The list does not depend on state, so it is set once in onViewCreated and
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
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.userdirectory.ActionItem_

/**
 * The step of a private space's creation choosing who it is for: the user alone, or with teammates.
 */
class ChoosePrivateSpaceTypeFragment : Hilt_ChoosePrivateSpaceTypeFragment<FragmentGenericRecyclerBinding>() {

    /**
     * Must be assigned before onViewCreated, which reads it to title both rows.
     */
    lateinit var stringProvider: StringProvider

    /**
     * Scoped to the activity, so this step writes into the same state as the other steps.
     */
    private val sharedViewModel: CreateSpaceViewModel by activityViewModel()

    private val controller = SimpleEpoxyController()

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentGenericRecyclerBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views.genericRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        views.genericRecyclerView.adapter = controller.adapter
        // The string ids keep the rows stable if the list is set again on a new view.
        controller.setModels(listOf(
                ActionItem_().id("just_me").title(stringProvider.getString(R.string.create_spaces_just_me))
                        .clickAction { sharedViewModel.handle(CreateSpaceAction.SetSpaceTopology(SpaceTopology.JustMe)) },
                ActionItem_().id("teammates").title(stringProvider.getString(R.string.create_spaces_me_and_teammates))
                        .clickAction { sharedViewModel.handle(CreateSpaceAction.SetSpaceTopology(SpaceTopology.MeAndTeammates)) }
        ))
    }

    override fun onDestroyView() {
        // The controller outlives the view, so the adapter is detached to let the old RecyclerView
        // go.
        views.genericRecyclerView.adapter = null
        super.onDestroyView()
    }

    /**
     * Nothing is drawn from state, so state changes need no redraw here.
     */
    override fun invalidate() = Unit
}
