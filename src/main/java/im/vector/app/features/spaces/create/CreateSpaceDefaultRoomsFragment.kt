package im.vector.app.features.spaces.create

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.FragmentGenericRecyclerBinding

/**
 * The step naming the space's first rooms of the space creation flow, with what its injector gives it; the flow is not written (the session cannot make a space), so nothing shows it.
 */
class CreateSpaceDefaultRoomsFragment : Hilt_CreateSpaceDefaultRoomsFragment<FragmentGenericRecyclerBinding>() {

    lateinit var epoxyController: SpaceDefaultRoomEpoxyController

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentGenericRecyclerBinding.inflate(inflater, container)

    override fun invalidate() = Unit
}
