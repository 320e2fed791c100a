package im.vector.app.features.home.room.detail.timeline.action

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.BottomSheetListBinding

/**
 * The sheet of what can be done with a message; its list is drawn by the injected [messageActionsEpoxyController].
 */
class MessageActionsBottomSheet : Hilt_MessageActionsBottomSheet<BottomSheetListBinding>() {

    lateinit var messageActionsEpoxyController: MessageActionsEpoxyController

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) =
            BottomSheetListBinding.inflate(inflater, container)
}
