/*
 * Reads the share intent once and passes its files or text to the view model as shared data, then
 * wires the room list and search box to that view model. Room taps become ShareToRoom actions, and
 * the view model answers with a view event, on which the room opens and the share activity
 * finishes. Each state change hands the whole state to the controller, which rebuilds the rows.
 */
package im.vector.app.features.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FragmentRoomSettingGenericBinding
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.fenlavel.chat.R
import im.vector.app.features.attachments.ShareIntentHandler
import org.gallarel.android.sdk.api.session.room.model.RoomSummary

/**
 * The rooms to send the shared content to, searchable by name; a tapped room gets the content and is opened.
 * Content the app can't take closes the screen.
 */
class IncomingShareFragment : Hilt_IncomingShareFragment<FragmentRoomSettingGenericBinding>(), IncomingShareController.Callback {

    lateinit var incomingShareController: IncomingShareController
    lateinit var shareIntentHandler: ShareIntentHandler

    private val viewModel: IncomingShareViewModel by fragmentViewModel()

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) =
            FragmentRoomSettingGenericBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs only on first creation: after recreation the view model still holds the shared
        // data, so the intent isn't parsed again.
        if (savedInstanceState == null) {
            // The handler reports whether it took the intent, and the text callback returns true
            // to say the text was accepted.
            val handled = shareIntentHandler.handleIncomingShareIntent(
                    requireActivity().intent,
                    onFile = { viewModel.handle(IncomingShareAction.UpdateSharedData(SharedData.Attachments(it))) },
                    onPlainText = {
                        viewModel.handle(IncomingShareAction.UpdateSharedData(SharedData.Text(it)))
                        true
                    }
            )
            if (!handled) {
                Toast.makeText(requireContext(), R.string.error_handling_incoming_share, Toast.LENGTH_LONG).show()
                requireActivity().finish()
                // Returning here skips wiring the list and search box of a screen that is closing.
                return
            }
        }
        views.toolbarTitleView.setText(R.string.send_to)
        views.toolbarAvatarImageView.isVisible = false
        incomingShareController.callback = this
        views.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        views.recyclerView.adapter = incomingShareController.adapter
        // Each keystroke updates the filter in state, and the controller rebuilds the list from
        // it; submitting does nothing more.
        views.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String) = true

            override fun onQueryTextChange(newText: String): Boolean {
                viewModel.handle(IncomingShareAction.FilterWith(newText))
                return true
            }
        })
        viewModel.observeViewEvents {
            when (it) {
                is IncomingShareViewEvents.ShareToRoom -> {
                    navigator.openRoom(requireActivity(), it.roomId)
                    requireActivity().finish()
                }
            }
        }
    }

    override fun onDestroyView() {
        // The callback and adapter are cleared so that the controller keeps no reference to this
        // destroyed view.
        incomingShareController.callback = null
        views.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onRoomClicked(roomSummary: RoomSummary) {
        viewModel.handle(IncomingShareAction.ShareToRoom(roomSummary))
    }

    override fun invalidate() = withState(viewModel) { state ->
        incomingShareController.setData(state)
    }
}
