package im.vector.app.features.home.room.detail.timeline.edithistory

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.BottomSheetGenericListWithTitleBinding
import javax.inject.Inject

/**
 * The sheet with the edits of a message; its list is drawn by the injected [epoxyController].
 */
class ViewEditHistoryBottomSheet : Hilt_ViewEditHistoryBottomSheet<BottomSheetGenericListWithTitleBinding>() {

    @Inject lateinit var epoxyController: ViewEditHistoryEpoxyController

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) =
            BottomSheetGenericListWithTitleBinding.inflate(inflater, container)
}
