package im.vector.app.features.spaces.create

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.FragmentGenericRecyclerBinding
import dialogs.GalleryOrCameraDialogHelperFactory

/**
 * The step giving the space's name, topic, address and avatar of the space creation flow, with what its injector gives it; the flow is not written (the session cannot make a space), so nothing shows it.
 */
class CreateSpaceDetailsFragment : Hilt_CreateSpaceDetailsFragment<FragmentGenericRecyclerBinding>() {

    lateinit var epoxyController: SpaceDetailEpoxyController
    lateinit var galleryOrCameraDialogHelperFactory: GalleryOrCameraDialogHelperFactory

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentGenericRecyclerBinding.inflate(inflater, container)

    override fun invalidate() = Unit
}
