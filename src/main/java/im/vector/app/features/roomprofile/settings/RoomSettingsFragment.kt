/*
 * Hosts the room settings form: the injected controller builds it and reports edits back here, and
 * each edit becomes a RoomSettingsAction for the view model. Avatar taps open the
 * gallery-or-camera helper, whose image comes back through onImageReady. History visibility taps
 * open a bottom sheet, and picks on the activity's shared action stream are forwarded as
 * SetRoomHistoryVisibility. Each invalidate passes the state to the controller, redraws the
 * toolbar and shows a new update failure once.
 */
package im.vector.app.features.roomprofile.settings

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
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
import im.vector.app.features.roomprofile.settings.historyvisibility.RoomHistoryVisibilityBottomSheet
import im.vector.app.features.roomprofile.settings.historyvisibility.RoomHistoryVisibilitySharedActionViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The room's settings: its avatar (from the gallery or camera), its name, its topic and who may read its history (picked in its
 * sheet), changed with the save button.
 */
class RoomSettingsFragment : Hilt_RoomSettingsFragment<FragmentRoomSettingGenericBinding>(),
        RoomSettingsController.Callback,
        GalleryOrCameraDialogHelper.Listener {

    lateinit var controller: RoomSettingsController
    lateinit var avatarRenderer: AvatarRenderer
    lateinit var galleryOrCameraDialogHelperFactory: GalleryOrCameraDialogHelperFactory

    private val viewModel: RoomSettingsViewModel by fragmentViewModel()

    private var shownFailure: Throwable? = null

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) =
            FragmentRoomSettingGenericBinding.inflate(inflater, container)

    private lateinit var galleryOrCameraDialogHelper: GalleryOrCameraDialogHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The helper is made once per fragment, before any view exists, so it is ready by the time
        // an avatar tap arrives.
        galleryOrCameraDialogHelper = galleryOrCameraDialogHelperFactory.create(this)
    }

    override fun onAvatarChange() = galleryOrCameraDialogHelper.show()

    override fun onImageReady(uri: Uri?) {
        // A null uri brings no avatar action.
        uri?.let { viewModel.handle(RoomSettingsAction.SetAvatarAction(it)) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views.searchViewAppBarLayout.isVisible = false
        controller.callback = this
        views.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        views.recyclerView.adapter = controller.adapter
        // The stream comes from the activity's view model provider and is collected in the view's
        // lifecycle scope. Collection stops when the view is destroyed and starts again with the
        // next view.
        activityViewModelProvider[RoomHistoryVisibilitySharedActionViewModel::class.java].stream()
                .onEach { viewModel.handle(RoomSettingsAction.SetRoomHistoryVisibility(it.historyVisibility)) }
                .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onDestroyView() {
        views.recyclerView.adapter = null
        controller.callback = null
        super.onDestroyView()
    }

    override fun invalidate() = withState(viewModel) { state ->
        controller.setData(state)
        views.renderRoomToolbar(state.roomSummary(), avatarRenderer)
        val failure = (state.updateState as? Fail)?.error
        // The identity check against shownFailure keeps one failure from showing again on each
        // later state change.
        if (failure != null && failure !== shownFailure) {
            shownFailure = failure
            Snackbar.make(views.root, errorFormatter.describe(failure), Snackbar.LENGTH_SHORT).show()
        }
    }

    /**
     * Called for each text change, so the view model gets every edit as it is typed.
     */
    override fun onNameChanged(name: String) = viewModel.handle(RoomSettingsAction.SetRoomName(name))

    override fun onTopicChanged(topic: String) = viewModel.handle(RoomSettingsAction.SetRoomTopic(topic))

    override fun onSaveClicked() = viewModel.handle(RoomSettingsAction.Save)

    /**
     * The sheet opens on the pending choice, falling back to the room's current visibility.
     */
    override fun onHistoryVisibilityClicked() = withState(viewModel) { state ->
        RoomHistoryVisibilityBottomSheet.newInstance(state.newHistoryVisibility ?: state.historyVisibility)
                .show(childFragmentManager, "ROOM_SETTINGS_HISTORY_VISIBILITY")
    }
}
