/*
 * Drives completion for a plain EditText. setup wires each presenter's pick to replaceWord and
 * adds a text watcher. Each change then runs onTextChanged, which queries one presenter, shows its
 * controller's adapter in the list, or hides the list. setup must be called before typing.
 */
package im.vector.app.features.home.room.detail

import android.widget.EditText
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyController
import com.fenlavel.features.room.conversation.CompletableType
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import im.vector.app.features.autocomplete.command.AutocompleteCommandPresenter
import im.vector.app.features.autocomplete.command.CommandAutocompletePolicy
import im.vector.app.features.autocomplete.emoji.AutocompleteEmojiPresenter
import im.vector.app.features.autocomplete.member.AutocompleteMemberPresenter
import im.vector.app.features.autocomplete.room.AutocompleteRoomPresenter

/**
 * Completion of a room's plain [EditText]: after each change, the word before the cursor picks a presenter (a slash
 * command as [CommandAutocompletePolicy] tells, else the composer's triggers: "@" members, "#" rooms, ":" emojis at
 * a word's start), whose controller's rows are shown in the given list, hidden when nothing is completed; a picked
 * row replaces the word. [sendOnEnter] is the room's send-on-Enter setting, kept for the caller.
 */
class AutoCompleter @AssistedInject constructor(
        @Assisted val roomId: String,
        @Assisted val sendOnEnter: Boolean,
        private val commandAutocompletePolicy: CommandAutocompletePolicy,
        autocompleteCommandPresenterFactory: AutocompleteCommandPresenter.Factory,
        autocompleteMemberPresenterFactory: AutocompleteMemberPresenter.Factory,
        private val autocompleteRoomPresenter: AutocompleteRoomPresenter,
        private val autocompleteEmojiPresenter: AutocompleteEmojiPresenter
) {

    @AssistedFactory
    interface Factory {
        fun create(roomId: String, sendOnEnter: Boolean): AutoCompleter
    }

    /**
     * Created once per AutoCompleter, so every query goes to the same presenter and its
     * controller.
     */
    private val autocompleteCommandPresenter = autocompleteCommandPresenterFactory.create(false)
    /**
     * The member presenter is bound to this room's id, so it completes among that room's members.
     */
    private val autocompleteMemberPresenter = autocompleteMemberPresenterFactory.create(roomId)

    fun setup(editText: EditText, listView: RecyclerView) {
        // The command completion ends with a space. The watcher that the replacement fires then
        // sees an empty word, so the list hides unless the policy still returns a command.
        autocompleteCommandPresenter.controller.listener = { replaceWord(editText, "${it.command} ") }
        // With no display name, the user id is inserted instead.
        autocompleteMemberPresenter.controller.listener = { replaceWord(editText, it.displayName ?: it.userId) }
        autocompleteRoomPresenter.controller.listener = { replaceWord(editText, it.displayName ?: it.roomId) }
        autocompleteEmojiPresenter.controller.listener = { replaceWord(editText, it.unicode) }
        // Each call adds another watcher. The cursor is read after the change, and null text
        // counts as empty.
        editText.doAfterTextChanged { text -> onTextChanged(text ?: "", editText.selectionEnd, listView) }
    }

    private fun onTextChanged(text: CharSequence, cursor: Int, listView: RecyclerView) {
        // For example, the text "hi @al" with the cursor at 6 gives the word "@al", the trigger
        // '@' and the query "al".
        val word = wordBefore(text, cursor)
        val command = commandAutocompletePolicy.query(text, cursor)
        val trigger = word.firstOrNull()
        val query = word.drop(1)
        // The command query is checked first, so it wins over any trigger character. With no
        // command and no matching trigger, for example an empty word with a null trigger, the
        // controller is null.
        val controller: EpoxyController? = when {
            command != null -> autocompleteCommandPresenter.also { it.onQuery(command) }.controller
            trigger == CompletableType.Member.trigger -> autocompleteMemberPresenter.also { it.onQuery(query) }.controller
            trigger == CompletableType.Room.trigger -> autocompleteRoomPresenter.also { it.onQuery(query) }.controller
            trigger == CompletableType.Emoji.trigger -> autocompleteEmojiPresenter.also { it.onQuery(query) }.controller
            else -> null
        }
        // The adapter is replaced only when the presenter changes. Typing more of the same word
        // keeps the list's current adapter instead of re-attaching it on each keystroke.
        if (listView.adapter !== controller?.adapter) listView.adapter = controller?.adapter
        // A null controller clears the adapter and hides the list.
        listView.isVisible = controller != null
    }

    private fun replaceWord(editText: EditText, completion: String) {
        val end = editText.selectionEnd
        // The word just before the cursor is replaced. In "hi @al" with the cursor at 6, the range
        // 3 to 6 becomes the completion.
        editText.text.replace(end - wordBefore(editText.text, end).length, end, completion)
    }

    /**
     * The cursor is clamped to 0 through the text's length, so an out-of-range selection such as
     * -1 yields an empty word instead of throwing. The result is the run of non-whitespace
     * characters that ends at the cursor.
     */
    private fun wordBefore(text: CharSequence, cursor: Int) = text.subSequence(0, cursor.coerceIn(0, text.length)).takeLastWhile { !it.isWhitespace() }
}
