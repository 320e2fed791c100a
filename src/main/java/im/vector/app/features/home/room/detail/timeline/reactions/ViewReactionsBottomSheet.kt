package im.vector.app.features.home.room.detail.timeline.reactions

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.BottomSheetListBinding

/**
 * The sheet with who reacted to a message; its list is drawn by the injected [epoxyController].
 */
class ViewReactionsBottomSheet : Hilt_ViewReactionsBottomSheet<BottomSheetListBinding>() {

    lateinit var epoxyController: ViewReactionsEpoxyController

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) =
            BottomSheetListBinding.inflate(inflater, container)
}
