package im.vector.app.features.home.room.detail.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.BottomSheetGenericListWithTitleBinding
import im.vector.app.core.resources.ColorProvider
import im.vector.app.features.navigation.Navigator

/**
 * The widgets of a room.
 */
class RoomWidgetsBottomSheet : Hilt_RoomWidgetsBottomSheet<BottomSheetGenericListWithTitleBinding>() {

    lateinit var epoxyController: RoomWidgetsController
    lateinit var colorProvider: ColorProvider
    lateinit var navigator: Navigator

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) =
            BottomSheetGenericListWithTitleBinding.inflate(inflater, container)
}
