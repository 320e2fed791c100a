package app.chat.ui

/**
 * Whether the composer's emoji popup is shown: the popup's shown and dismissed listeners set it, the
 * emoji button's icon reads it.
 */
sealed interface EmojiPopupState {
    /** Not shown: at first, and after the popup is dismissed. */
    data object Hidden : EmojiPopupState

    /** Shown. */
    data object Visible : EmojiPopupState
}
