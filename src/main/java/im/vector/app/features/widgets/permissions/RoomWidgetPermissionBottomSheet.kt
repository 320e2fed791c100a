/*
 * Asks the user whether a room's widget may load. The sheet builds its title and two buttons in
 * code and fills the title from RoomWidgetPermissionViewModel's state. A button stores the choice
 * through that view model. Allow also tells the activity's WidgetViewModel to load the page at
 * once, and then the sheet closes. Both view models are scoped to the activity, so the sheet and
 * the widget screen share them.
 */
package im.vector.app.features.widgets.permissions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.binding.SingleFrameBinding
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.fenlavel.chat.R
import im.vector.app.features.home.AvatarRenderer
import im.vector.app.features.widgets.WidgetAction
import im.vector.app.features.widgets.WidgetArgs
import im.vector.app.features.widgets.WidgetViewModel

/**
 * The sheet that asks whether a room's widget may be loaded: an allowed widget's page loads, and the choice is kept
 * for the next time.
 */
class RoomWidgetPermissionBottomSheet : Hilt_RoomWidgetPermissionBottomSheet<SingleFrameBinding>() {

    lateinit var avatarRenderer: AvatarRenderer

    /**
     * Scoped to the activity, so the choice is stored by a view model that outlives this sheet.
     */
    private val viewModel: RoomWidgetPermissionViewModel by activityViewModel()

    /**
     * The same WidgetViewModel the activity's widget screen holds, so granting here changes what
     * that screen shows.
     */
    private val widgetViewModel: WidgetViewModel by activityViewModel()

    /**
     * Set in onViewCreated; invalidate writes the widget's name and domain into it.
     */
    private lateinit var title: TextView

    /**
     * The views are not inflated from a layout: a bare FrameLayout is the root, and onViewCreated
     * fills it.
     */
    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = SingleFrameBinding(FrameLayout(inflater.context))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        title = TextView(context)
        views.rootLayout.addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(title)
            // The Allow and Block buttons both go through choose, which decides what each one
            // changes.
            addView(Button(context).apply { setText(R.string.room_widget_permission_allow); setOnClickListener { choose(RoomWidgetPermissionAction.Allow) } })
            addView(Button(context).apply { setText(R.string.room_widget_permission_block); setOnClickListener { choose(RoomWidgetPermissionAction.Block) } })
        })
    }

    /**
     * Falls back to the widget id when no name is known, and to an empty domain when the URL has
     * no host.
     */
    override fun invalidate() = withState(viewModel) { state ->
        title.text = getString(R.string.room_widget_permission_title, state.widgetName ?: state.widgetId, state.widgetDomain.orEmpty())
    }

    private fun choose(action: RoomWidgetPermissionAction) {
        // Stores the choice in account data. The write is launched in the view model's scope, so
        // it does not wait on this call.
        viewModel.handle(action)
        // Only Allow touches the widget screen. After Block it keeps needsPermission and a null
        // URL, so the page stays unloaded.
        if (action == RoomWidgetPermissionAction.Allow) widgetViewModel.handle(WidgetAction.PermissionGranted)
        dismiss()
    }

    companion object {
        const val TAG = "RoomWidgetPermissionBottomSheet"

        fun newInstance(args: WidgetArgs) = RoomWidgetPermissionBottomSheet().apply {
            // Mavericks reads the args under KEY_ARG to build a new view model's first state,
            // through the states' WidgetArgs constructors.
            arguments = Bundle().apply { putParcelable(Mavericks.KEY_ARG, args) }
        }
    }
}
