/*
 * Shows the details step. The controller renders the avatar, name, topic and address from the
 * shared state, and each edit goes back to CreateSpaceViewModel as an action. Tapping the avatar
 * opens the gallery-or-camera dialog. Its result arrives in onImageReady and is passed on as
 * SetAvatar. The dialog helper is created once per fragment in onCreate. The list's listener and
 * adapter exist only while the view does.
 */
package im.vector.app.features.spaces.create

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FragmentGenericRecyclerBinding
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import dialogs.GalleryOrCameraDialogHelper
import dialogs.GalleryOrCameraDialogHelperFactory

/**
 * The step giving the space's avatar (from the gallery or camera), name, topic and (public space) address.
 */
class CreateSpaceDetailsFragment : Hilt_CreateSpaceDetailsFragment<FragmentGenericRecyclerBinding>(), SpaceDetailEpoxyController.Listener,
        GalleryOrCameraDialogHelper.Listener {

    /**
     * Must be assigned before onViewCreated.
     */
    lateinit var epoxyController: SpaceDetailEpoxyController
    /**
     * Must be assigned before onCreate, which uses it to build the helper.
     */
    lateinit var galleryOrCameraDialogHelperFactory: GalleryOrCameraDialogHelperFactory

    private val sharedViewModel: CreateSpaceViewModel by activityViewModel()
    /**
     * Created in onCreate, before any view exists, so an avatar tap from the list always finds it.
     */
    private lateinit var galleryOrCameraDialogHelper: GalleryOrCameraDialogHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The helper is given this fragment and reports back through onImageReady.
        galleryOrCameraDialogHelper = galleryOrCameraDialogHelperFactory.create(this)
    }

    override fun onAvatarChange() = galleryOrCameraDialogHelper.show()

    /**
     * A null URI is sent on unchanged in SetAvatar.
     */
    override fun onImageReady(uri: Uri?) = sharedViewModel.handle(CreateSpaceAction.SetAvatar(uri))

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentGenericRecyclerBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        epoxyController.listener = this
        views.genericRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        views.genericRecyclerView.adapter = epoxyController.adapter
    }

    override fun onDestroyView() {
        views.genericRecyclerView.adapter = null
        // The listener is cleared with the adapter so the controller keeps no callback into a
        // destroyed view.
        epoxyController.listener = null
        super.onDestroyView()
    }

    override fun onNameChange(newName: String) = sharedViewModel.handle(CreateSpaceAction.NameChanged(newName))

    override fun onTopicChange(newTopic: String) = sharedViewModel.handle(CreateSpaceAction.TopicChanged(newTopic))

    /**
     * Only the local part of the address is sent.
     */
    override fun onAliasChange(aliasLocalPart: String) = sharedViewModel.handle(CreateSpaceAction.SpaceAliasChanged(aliasLocalPart))

    override fun onNextPressed() = sharedViewModel.handle(CreateSpaceAction.NextFromDetails)

    /**
     * Redraws the form from the whole shared state after each change.
     */
    override fun invalidate() = withState(sharedViewModel) { state -> epoxyController.setData(state) }
}
