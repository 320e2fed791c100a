package ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object CoroutineUtils {
    /** The blank place of an avatar, sized by [modifier], that keeps a message in line with those that show one. */
    @Composable
    fun emptyAvatar(modifier: Modifier) {
        Spacer(modifier)
    }
}
