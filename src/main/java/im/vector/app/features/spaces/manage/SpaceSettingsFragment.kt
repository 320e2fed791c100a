/*
 * Edits the space's avatar, name and topic. Form edits come back from the controller as callbacks
 * and go to RoomSettingsViewModel as actions. The avatar goes through the gallery-or-camera
 * helper, whose chosen image comes back in onImageReady. On each state change, invalidate
 * re-renders the form and toolbar and shows a failed update once.
 */
package im.vector.app.features.spaces.manage

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FragmentRoomSettingGenericBinding
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.google.android.material.snackbar.Snackbar
import dialogs.GalleryOrCameraDialogHelper
import dialogs.GalleryOrCameraDialogHelperFactory
import im.vector.app.features.home.AvatarRenderer
import im.vector.app.features.roomprofile.renderRoomToolbar
import im.vector.app.features.roomprofile.settings.RoomSettingsAction
import im.vector.app.features.roomprofile.settings.RoomSettingsController
import im.vector.app.features.roomprofile.settings.RoomSettingsViewModel
import javax.inject.Inject

/**
 * The space's settings: its avatar, name and topic, changed with the save button. A space is a room, so the room
 * settings' view model serves it.
 */
class SpaceSettingsFragment : Hilt_SpaceSettingsFragment<FragmentRoomSettingGenericBinding>(),
        RoomSettingsController.Callback,
        GalleryOrCameraDialogHelper.Listener {

    @Inject lateinit var epoxyController: SpaceSettingsController
    @Inject lateinit var galleryOrCameraDialogHelperFactory: GalleryOrCameraDialogHelperFactory
    @Inject lateinit var avatarRenderer: AvatarRenderer

    private val viewModel: RoomSettingsViewModel by fragmentViewModel()

    /**
     * Compared by identity, so one Fail stays a single snackbar across many invalidates, while a
     * new failure object shows again.
     */
    private var shownFailure: Throwable? = null

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) =
            FragmentRoomSettingGenericBinding.inflate(inflater, container)

    private lateinit var galleryOrCameraDialogHelper: GalleryOrCameraDialogHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built once per fragment instance, before any view exists; onAvatarChange relies on it
        // being set.
        galleryOrCameraDialogHelper = galleryOrCameraDialogHelperFactory.create(this)
    }

    override fun onAvatarChange() = galleryOrCameraDialogHelper.show()

    override fun onImageReady(uri: Uri?) {
        // A null uri, when no image came back, sends nothing.
        uri?.let { viewModel.handle(RoomSettingsAction.SetAvatarAction(it)) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This page doesn't use the shared layout's search bar.
        views.searchViewAppBarLayout.isVisible = false
        epoxyController.callback = this
        views.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        views.recyclerView.adapter = epoxyController.adapter
    }

    /**
     * Clears the adapter and callback before super, so the controller keeps neither the old view
     * nor this fragment.
     */
    override fun onDestroyView() {
        views.recyclerView.adapter = null
        epoxyController.callback = null
        super.onDestroyView()
    }

    override fun invalidate() = withState(viewModel) { state ->
        epoxyController.setData(state)
        views.renderRoomToolbar(state.roomSummary(), avatarRenderer)
        // Example: updateState at Fail(e1) over three invalidates shows one snackbar, and a later
        // Fail(e2) shows a second.
        val failure = (state.updateState as? Fail)?.error
        if (failure != null && failure !== shownFailure) {
            shownFailure = failure
            Snackbar.make(views.root, errorFormatter.describe(failure), Snackbar.LENGTH_SHORT).show()
        }
    }

    override fun onNameChanged(name: String) = viewModel.handle(RoomSettingsAction.SetRoomName(name))

    override fun onTopicChanged(topic: String) = viewModel.handle(RoomSettingsAction.SetRoomTopic(topic))

    /**
     * The view model does the saving; its outcome comes back through updateState in invalidate.
     */
    override fun onSaveClicked() = viewModel.handle(RoomSettingsAction.Save)
}
