/*
 * Shows the actions one timeline event allows as a bottom-sheet list and forwards the chosen one
 * to the room screen. newInstance stores the room and event ids under the Mavericks argument key,
 * and MessageActionState's secondary constructor builds the view model's first state from them.
 * Each state change reaches invalidate, which hands the whole state to the Epoxy controller. A
 * tapped row comes back through didSelectMenuAction, is posted on the activity-wide shared view
 * model, and the sheet closes.
 */
package im.vector.app.features.home.room.detail.timeline.action

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.BottomSheetListBinding
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import im.vector.app.features.home.room.detail.timeline.item.MessageInformationData
import javax.inject.Inject

/**
 * The sheet of what can be done with a message; its list is drawn by the injected [messageActionsEpoxyController]
 * from what [MessageActionsViewModel] allows, and the chosen action goes to the room screen through
 * [MessageSharedActionViewModel].
 */
class MessageActionsBottomSheet : Hilt_MessageActionsBottomSheet<BottomSheetListBinding>(),
        MessageActionsEpoxyController.MessageActionsEpoxyControllerListener {

    @Inject lateinit var messageActionsEpoxyController: MessageActionsEpoxyController

    private val viewModel: MessageActionsViewModel by fragmentViewModel()

    private lateinit var sharedActionViewModel: MessageSharedActionViewModel

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) =
            BottomSheetListBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Taken from the activity's provider, not the fragment's, so the room screen that collects
        // the stream gets the same instance.
        sharedActionViewModel = activityViewModelProvider[MessageSharedActionViewModel::class.java]
        views.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        views.recyclerView.adapter = messageActionsEpoxyController.adapter
        messageActionsEpoxyController.listener = this
    }

    /**
     * The adapter and listener are detached here, as they were attached in onViewCreated, so the
     * injected controller keeps no link to a destroyed view.
     */
    override fun onDestroyView() {
        views.recyclerView.adapter = null
        messageActionsEpoxyController.listener = null
        super.onDestroyView()
    }

    override fun invalidate() = withState(viewModel) { state ->
        messageActionsEpoxyController.setData(state)
    }

    override fun didSelectMenuAction(eventAction: EventSharedAction) {
        sharedActionViewModel.post(eventAction)
        dismiss()
    }

    companion object {
        fun newInstance(roomId: String, informationData: MessageInformationData): MessageActionsBottomSheet {
            return MessageActionsBottomSheet().apply {
                // The argument order is eventId then roomId, matching TimelineEventFragmentArgs'
                // constructor.
                arguments = Bundle().apply { putParcelable(Mavericks.KEY_ARG, TimelineEventFragmentArgs(informationData.eventId, roomId)) }
            }
        }
    }
}
