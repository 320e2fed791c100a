/*
 * Lists a room's widgets in a bottom sheet. When its view is created it attaches the Epoxy
 * controller's adapter to the recycler, registers itself as the controller's listener, and feeds
 * the controller the widgets read from the parent fragment's timeline view model. A chosen widget
 * opens through the navigator and the sheet then dismisses. Destroying the view detaches both the
 * adapter and the listener.
 */
package im.vector.app.features.home.room.detail.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.BottomSheetGenericListWithTitleBinding
import com.airbnb.mvrx.parentFragmentViewModel
import com.fenlavel.chat.R
import im.vector.app.core.resources.ColorProvider
import im.vector.app.features.home.room.detail.TimelineViewModel
import im.vector.app.features.navigation.Navigator
import widgets.RoomWidget

/**
 * The widgets of a room, over the room screen; the one chosen opens through the navigator.
 */
class RoomWidgetsBottomSheet : Hilt_RoomWidgetsBottomSheet<BottomSheetGenericListWithTitleBinding>(), RoomWidgetsController.Listener {

    lateinit var epoxyController: RoomWidgetsController
    lateinit var colorProvider: ColorProvider
    lateinit var navigator: Navigator

    /**
     * Resolved through Mavericks from the parent fragment, so the sheet reads the same view model
     * instance the room screen uses.
     */
    private val timelineViewModel: TimelineViewModel by parentFragmentViewModel()

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) =
            BottomSheetGenericListWithTitleBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views.bottomSheetTitle.text = getString(R.string.room_widgets)
        views.bottomSheetRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        views.bottomSheetRecyclerView.adapter = epoxyController.adapter
        epoxyController.listener = this
        // The widgets are set once, when the view is created.
        epoxyController.setData(timelineViewModel.roomWidgets())
    }

    override fun onDestroyView() {
        // Dropping the adapter and the listener stops the controller, a field that outlives the
        // view, from referring to this view and sheet.
        views.bottomSheetRecyclerView.adapter = null
        epoxyController.listener = null
        super.onDestroyView()
    }

    override fun didSelectWidget(widget: RoomWidget) {
        navigator.openRoomWidget(requireContext(), widget.roomId, widget.widgetId)
        // The widget is opened before dismiss, while requireContext can still reach the sheet's
        // context.
        dismiss()
    }
}
