/*
 * Builds the send form from the dev tool state: a type field, a state key field only for state
 * events, a content field and a send button. Each field sends its change, and the button sends the
 * draft, as an action to the listener. Everything is disabled while a send is loading.
 */
package im.vector.app.features.devtools

import android.graphics.Typeface
import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.mvrx.Loading
import com.fenlavel.chat.R
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.form.FormEditTextItem_
import im.vector.app.features.form.FormMultiLineEditTextItem_
import im.vector.app.features.form.FormSubmitButtonItem_
import javax.inject.Inject

/**
 * The form that writes an event by hand: its type, its state key for a state event, its content as JSON.
 */
class RoomDevToolSendFormController @Inject constructor(
        private val stringProvider: StringProvider
) : TypedEpoxyController<RoomDevToolViewState>() {

    var interactionListener: RoomDevToolRootController.InteractionListener? = null

    override fun buildModels(data: RoomDevToolViewState?) {
        // The form exists only in SendEventForm mode with a draft. In any other mode, or with no
        // state or no draft, no rows are built.
        val isState = (data?.displayMode as? RoomDevToolViewState.Mode.SendEventForm)?.isState ?: return
        val draft = data.sendEventDraft ?: return
        // Example: while sendRequest is Loading, enabled is false, so no field can change the
        // draft and send cannot be pressed twice.
        val enabled = data.sendRequest !is Loading
        FormEditTextItem_()
                .id("type")
                .enabled(enabled)
                .value(draft.type)
                .hint(stringProvider.getString(R.string.dev_tools_form_hint_type))
                .onTextChange { interactionListener?.processAction(RoomDevToolAction.CustomEventTypeChange(it)) }
                .addTo(this)
        // Example: isState false gives three rows (type, content and send); true adds state_key
        // after type.
        if (isState) {
            FormEditTextItem_()
                    .id("state_key")
                    .enabled(enabled)
                    .value(draft.stateKey)
                    .hint(stringProvider.getString(R.string.dev_tools_form_hint_state_key))
                    .onTextChange { interactionListener?.processAction(RoomDevToolAction.CustomEventStateKeyChange(it)) }
                    .addTo(this)
        }
        FormMultiLineEditTextItem_()
                .id("content")
                .enabled(enabled)
                .value(draft.content)
                .hint(stringProvider.getString(R.string.dev_tools_form_hint_event_content))
                .minLines(6)
                .typeFace(Typeface.MONOSPACE)
                .onTextChange { interactionListener?.processAction(RoomDevToolAction.CustomEventContentChange(it)) }
                .addTo(this)
        // isState is captured when the rows are built, so the send matches the form on screen.
        FormSubmitButtonItem_()
                .id("send")
                .enabled(enabled)
                .buttonTitle(stringProvider.getString(R.string.dev_tools_send_event))
                .buttonClickListener { interactionListener?.processAction(RoomDevToolAction.SendCustomEvent(isState)) }
                .addTo(this)
    }
}
