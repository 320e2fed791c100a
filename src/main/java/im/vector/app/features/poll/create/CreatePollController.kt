/*
 * Turns a CreatePollViewState into the form's Epoxy models, and sends every edit and click back
 * through one Callback. Each setData call rebuilds the whole list from the state, so the models
 * hold no state of their own. A change only shows once the owner turns the callback's call into a
 * new state and passes it back in.
 */
package im.vector.app.features.poll.create

import com.airbnb.epoxy.TypedEpoxyController
import com.fenlavel.chat.R
import im.vector.app.core.resources.ColorProvider
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.form.FormEditTextItem_
import im.vector.app.features.form.FormEditTextWithDeleteItem_
import im.vector.app.features.form.FormSubmitButtonItem_
import org.gallarel.android.sdk.api.session.room.model.message.PollType
import javax.inject.Inject

/**
 * The poll form: its type, its question, one field per option (with a delete button beyond the first two), a button that
 * adds an option and the one that creates the poll.
 */
class CreatePollController @Inject constructor(
        private val stringProvider: StringProvider,
        colorProvider: ColorProvider
) : TypedEpoxyController<CreatePollViewState>() {

    interface Callback {
        fun onQuestionChanged(question: String)
        fun onOptionChanged(index: Int, option: String)
        fun onDeleteOption(index: Int)
        fun onAddOption()
        fun onPollTypeChanged(type: PollType)
        fun onCreatePoll()
    }

    /**
     * Null while no view is attached; taps and edits made then are dropped.
     */
    var callback: Callback? = null

    override fun buildModels(data: CreatePollViewState?) {
        // With no state yet, no models are built and the list stays empty.
        val state = data ?: return
        // Any checked id other than the closed button's counts as DISCLOSED.
        PollTypeSelectionItem_()
                .id("poll_type")
                .pollType(state.pollType)
                .pollTypeChangedListener { _, checkedId ->
                    callback?.onPollTypeChanged(if (checkedId == R.id.closedPollTypeRadioButton) PollType.UNDISCLOSED else PollType.DISCLOSED)
                }
                .addTo(this)
        FormEditTextItem_()
                .id("question")
                .value(state.question)
                .hint(stringProvider.getString(R.string.create_poll_question_hint))
                .singleLine(false)
                .onTextChange { callback?.onQuestionChanged(it) }
                .addTo(this)
        // Ids follow the position, and each lambda keeps the index it was built with. Every state
        // change rebuilds the models, so that index always matches the current list.
        state.options.forEachIndexed { index, option ->
            if (index < CreatePollViewState.MIN_OPTIONS_COUNT) {
                // The first MIN_OPTIONS_COUNT (two) options can't be deleted. Hints count from
                // one, so index 0 shows option 1.
                FormEditTextItem_()
                        .id("option_$index")
                        .value(option)
                        .hint(stringProvider.getString(R.string.create_poll_options_hint, index + 1))
                        .onTextChange { callback?.onOptionChanged(index, it) }
                        .addTo(this)
            } else {
                // From the third option on, a delete button reports this option's index.
                FormEditTextWithDeleteItem_()
                        .id("option_$index")
                        .value(option)
                        .hint(stringProvider.getString(R.string.create_poll_options_hint, index + 1))
                        .onTextChange { callback?.onOptionChanged(index, it) }
                        .onDeleteClicked { callback?.onDeleteOption(index) }
                        .addTo(this)
            }
        }
        // Hidden once the list reaches MAX_OPTIONS_COUNT: with 20 options there is no add button.
        if (state.canAddMoreOptions) {
            FormSubmitButtonItem_()
                    .id("add_option")
                    .buttonTitle(stringProvider.getString(R.string.create_poll_add_option))
                    .buttonClickListener { callback?.onAddOption() }
                    .addTo(this)
        }
        // Always shown, but only enabled when the state allows it. A question plus "Pizza", " "
        // and "Soup" has two non-blank options, which is enough.
        FormSubmitButtonItem_()
                .id("create_poll")
                .enabled(state.canCreatePoll)
                .buttonTitle(stringProvider.getString(R.string.create_poll_button))
                .buttonClickListener { callback?.onCreatePoll() }
                .addTo(this)
    }
}
