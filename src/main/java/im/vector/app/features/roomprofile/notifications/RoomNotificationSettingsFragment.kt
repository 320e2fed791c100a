/*
 * Shows the room's notification settings as a list built by the injected controller, and sends the
 * state the user taps to the view model. The controller calls back through
 * didSelectRoomNotificationState; the fragment registers itself as the callback in onViewCreated
 * and clears it in onDestroyView. Each invalidate passes the whole state to the controller and
 * redraws the room toolbar. It also shows a failed update once, as a snackbar.
 */
package im.vector.app.features.roomprofile.notifications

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
import im.vector.app.features.home.AvatarRenderer
import im.vector.app.features.roomprofile.renderRoomToolbar
import org.gallarel.android.sdk.api.session.room.notification.RoomNotificationState
import javax.inject.Inject

/**
 * How the user is notified of the room's messages: all (with a sound or not), mentions and keywords only, or none.
 */
class RoomNotificationSettingsFragment : Hilt_RoomNotificationSettingsFragment<FragmentRoomSettingGenericBinding>(),
        RoomNotificationSettingsController.Callback {

    @Inject lateinit var viewModelFactory: RoomNotificationSettingsViewModel.Factory
    @Inject lateinit var roomNotificationSettingsController: RoomNotificationSettingsController
    @Inject lateinit var avatarRenderer: AvatarRenderer

    private val viewModel: RoomNotificationSettingsViewModel by fragmentViewModel()

    /**
     * The last update failure shown. Invalidate runs on every state change, and comparing by
     * identity keeps the same Fail from raising a second snackbar, while a new failure object
     * still shows.
     */
    private var shownFailure: Throwable? = null

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) =
            FragmentRoomSettingGenericBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views.searchViewAppBarLayout.isVisible = false
        roomNotificationSettingsController.callback = this
        views.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        views.recyclerView.adapter = roomNotificationSettingsController.adapter
    }

    override fun onDestroyView() {
        // The adapter and the callback are cleared before the view goes, so the controller, which
        // lives as long as the fragment, no longer points back at the dead view.
        views.recyclerView.adapter = null
        roomNotificationSettingsController.callback = null
        super.onDestroyView()
    }

    override fun invalidate() = withState(viewModel) { state ->
        roomNotificationSettingsController.setData(state)
        views.renderRoomToolbar(state.roomSummary(), avatarRenderer)
        val failure = (state.updatingStatus as? Fail)?.error
        if (failure != null && failure !== shownFailure) {
            shownFailure = failure
            Snackbar.make(views.root, errorFormatter.describe(failure), Snackbar.LENGTH_SHORT).show()
        }
    }

    override fun didSelectRoomNotificationState(roomNotificationState: RoomNotificationState) {
        viewModel.handle(RoomNotificationSettingsAction.SelectNotificationState(roomNotificationState))
    }
}
