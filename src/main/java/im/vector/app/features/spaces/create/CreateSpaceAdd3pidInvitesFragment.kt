package im.vector.app.features.spaces.create

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.FragmentGenericRecyclerBinding

/**
 * The step inviting teammates by email of the space creation flow, with what its injector gives it; the flow is not written (the session cannot make a space), so nothing shows it.
 */
class CreateSpaceAdd3pidInvitesFragment : Hilt_CreateSpaceAdd3pidInvitesFragment<FragmentGenericRecyclerBinding>() {

    lateinit var epoxyController: SpaceAdd3pidEpoxyController

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentGenericRecyclerBinding.inflate(inflater, container)

    override fun invalidate() = Unit
}
