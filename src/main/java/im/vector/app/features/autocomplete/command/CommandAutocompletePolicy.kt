package im.vector.app.features.autocomplete.command

import javax.inject.Inject

/**
 * When a slash command is completed: only while the text starts with "/" and the cursor is still in that first word.
 */
class CommandAutocompletePolicy @Inject constructor() {

    /**
     * The command typed so far, without its "/", or null when no command is being typed.
     */
    fun query(text: CharSequence, cursor: Int): CharSequence? {
        if (cursor < 1 || cursor > text.length || text[0] != '/') return null
        return text.subSequence(1, cursor).takeIf { typed -> typed.none { it.isWhitespace() } }
    }
}
