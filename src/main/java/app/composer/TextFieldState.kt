package app.composer

import android.text.SpannableString
import androidx.compose.ui.text.TextRange

/**
 * Represents the state of a text field. (e.g., plain text message draft)
 *
 * @property text text in the composer (can be spannable, emoji, etc.)
 * @property selection text selection within the field.
 *
 * @see ComposerMode
 */
data class TextFieldState(
    val text: SpannableString = SpannableString(""),
    val selection: TextRange = TextRange(text.length, text.length),
)
