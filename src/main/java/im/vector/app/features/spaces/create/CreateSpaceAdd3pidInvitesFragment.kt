/*
 * Shows the step for inviting people by email. The SpaceAdd3pidEpoxyController renders from the
 * whole shared creation state on each invalidate. Email edits and Next go back to the shared view
 * model as actions, so the fields show whatever the state holds. The fragment is the controller's
 * listener only while its view exists.
 */
package im.vector.app.features.spaces.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FragmentGenericRecyclerBinding
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState

/**
 * The step inviting teammates by email to a private space.
 */
class CreateSpaceAdd3pidInvitesFragment : Hilt_CreateSpaceAdd3pidInvitesFragment<FragmentGenericRecyclerBinding>(), SpaceAdd3pidEpoxyController.Listener {

    /**
     * Must be assigned before onViewCreated, which sets its listener and adapter.
     */
    lateinit var epoxyController: SpaceAdd3pidEpoxyController

    private val sharedViewModel: CreateSpaceViewModel by activityViewModel()

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentGenericRecyclerBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        epoxyController.listener = this
        views.genericRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        views.genericRecyclerView.adapter = epoxyController.adapter
    }

    override fun onDestroyView() {
        views.genericRecyclerView.adapter = null
        // The listener is cleared together with the adapter, so the controller holds no callback
        // into a fragment whose view is gone.
        epoxyController.listener = null
        super.onDestroyView()
    }

    /**
     * index is the field's position; the view model keys the email by it.
     */
    override fun onEmailChange(index: Int, email: String) = sharedViewModel.handle(CreateSpaceAction.EmailInviteChanged(index, email))

    override fun onNextPressed() = sharedViewModel.handle(CreateSpaceAction.NextFrom3PidInvites)

    /**
     * The whole state is handed over, and the controller builds its rows from it.
     */
    override fun invalidate() = withState(sharedViewModel) { state -> epoxyController.setData(state) }
}
