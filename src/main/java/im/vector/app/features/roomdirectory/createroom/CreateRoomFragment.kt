/*
 * Shows the new room form through CreateRoomController and forwards every edit to
 * CreateRoomViewModel as an action. The avatar is picked through the gallery-or-camera helper, and
 * the chosen Uri, or null, becomes SetAvatar. On RoomCreated it waits until sync has stored the
 * room, opens it and finishes the activity; on Failure it shows the error.
 */
package im.vector.app.features.roomdirectory.createroom

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FragmentGenericRecyclerBinding
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import dialogs.GalleryOrCameraDialogHelper
import dialogs.GalleryOrCameraDialogHelperFactory
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The form of a new room; once it is made and the sync has brought it, the room opens in place of this screen.
 */
class CreateRoomFragment : Hilt_CreateRoomFragment<FragmentGenericRecyclerBinding>(), CreateRoomController.Listener,
        GalleryOrCameraDialogHelper.Listener {

    @Inject lateinit var createRoomController: CreateRoomController
    @Inject lateinit var createSpaceController: CreateSubSpaceController
    @Inject lateinit var galleryOrCameraDialogHelperFactory: GalleryOrCameraDialogHelperFactory

    private val viewModel: CreateRoomViewModel by fragmentViewModel()

    private lateinit var galleryOrCameraDialogHelper: GalleryOrCameraDialogHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created once per fragment instance in onCreate, not per view, so it persists across view
        // recreation.
        galleryOrCameraDialogHelper = galleryOrCameraDialogHelperFactory.create(this)
    }

    override fun onAvatarChange() = galleryOrCameraDialogHelper.show()

    override fun onAvatarDelete() = viewModel.handle(CreateRoomAction.SetAvatar(null))

    /**
     * A null Uri clears the avatar, the same as onAvatarDelete.
     */
    override fun onImageReady(uri: Uri?) = viewModel.handle(CreateRoomAction.SetAvatar(uri))

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentGenericRecyclerBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        createRoomController.listener = this
        views.genericRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        views.genericRecyclerView.adapter = createRoomController.adapter
        // Collected in the view lifecycle's scope, so collection stops when the view is destroyed.
        viewModel.viewEvents.stream()
                .onEach { event ->
                    when (event) {
                        is CreateRoomViewEvents.RoomCreated -> {
                            // Suspends, polling every 100 ms, until the room is in the store,
                            // because the room screen looks the room up there.
                            viewModel.awaitRoomInStore(event.roomId)
                            navigator.openRoom(requireActivity(), event.roomId)
                            // Finishing removes the form from the back stack, so Back does not
                            // return to it after the room opens.
                            requireActivity().finish()
                        }
                        is CreateRoomViewEvents.Failure -> showFailure(event.throwable)
                    }
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onDestroyView() {
        // The controller outlives the view, so the adapter and the listener are detached here.
        views.genericRecyclerView.adapter = null
        createRoomController.listener = null
        super.onDestroyView()
    }

    override fun onNameChange(newName: String) = viewModel.handle(CreateRoomAction.SetName(newName))

    override fun onTopicChange(newTopic: String) = viewModel.handle(CreateRoomAction.SetTopic(newTopic))

    override fun setIsPublic(isPublic: Boolean) = viewModel.handle(CreateRoomAction.SetIsPublic(isPublic))

    override fun onAliasChange(aliasLocalPart: String) = viewModel.handle(CreateRoomAction.SetRoomAliasLocalPart(aliasLocalPart))

    override fun submit() = viewModel.handle(CreateRoomAction.Create)

    /**
     * Each state change rebuilds the whole form from the new state.
     */
    override fun invalidate() = withState(viewModel) { state -> createRoomController.setData(state) }
}
