package app.chat.ui

import android.text.SpannableString
import t2.p_2

/**
 * Holds styled replacement text together with the selection to apply.
 */
data class CompletableReplaceInstructions(
    val text: SpannableString,
    val selection: p_2
)
