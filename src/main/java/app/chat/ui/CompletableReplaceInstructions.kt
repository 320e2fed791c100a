/*
 * Pairs replacement styled text with the selection range that goes with it.
 */
package app.chat.ui

import android.text.SpannableString
import androidx.compose.ui.text.TextRange

data class CompletableReplaceInstructions(
    val text: SpannableString,
    val selection: TextRange
)
