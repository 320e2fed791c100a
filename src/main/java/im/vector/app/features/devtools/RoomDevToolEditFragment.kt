/*
 * Edits the draft's content in a full-screen monospace text field built in code. The field is
 * filled once from the shared view model's draft when the view is created. After that, each change
 * is sent back as a CustomEventContentChange. The menu's send item sends the draft as a state
 * event.
 */
package im.vector.app.features.devtools

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.doAfterTextChanged
import app.ui.binding.ConstraintEditTextBinding
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.fenlavel.chat.R
import im.vector.app.core.platform.FragmentMenuHandler

/**
 * A state event of the room, its content as JSON open for editing; the menu sends it again with
 * the same type and state key.
 */
class RoomDevToolEditFragment : Hilt_RoomDevToolEditFragment<ConstraintEditTextBinding>(), FragmentMenuHandler {

    private val sharedViewModel: RoomDevToolViewModel by activityViewModel()

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ConstraintEditTextBinding {
        // Built without a layout file: the field fills the ConstraintLayout, and its gravity keeps
        // the text at the top left.
        val editText = EditText(inflater.context).apply {
            gravity = Gravity.TOP or Gravity.START
            typeface = Typeface.MONOSPACE
        }
        val root = ConstraintLayout(inflater.context).apply {
            addView(editText, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        return ConstraintEditTextBinding(root, editText)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Filled before the text watcher is added, so setting the text does not send a change
        // back. A null draft leaves the field empty.
        withState(sharedViewModel) { views.editText.setText(it.sendEventDraft?.content) }
        // A null Editable is sent as an empty string.
        views.editText.doAfterTextChanged { sharedViewModel.handle(RoomDevToolAction.CustomEventContentChange(it?.toString().orEmpty())) }
    }

    override fun getMenuRes() = R.menu.menu_devtools_edit

    override fun handlePostCreateMenu(menu: Menu) = Unit

    override fun handlePrepareMenu(menu: Menu) = Unit

    override fun handleMenuItemSelected(item: MenuItem): Boolean {
        // Other items return false, so they are left to other handlers.
        if (item.itemId != R.id.devToolsEditSend) return false
        sharedViewModel.handle(RoomDevToolAction.SendCustomEvent(isStateEvent = true))
        return true
    }
}
