package theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** A message's text colour: on the primary colour for a sent message's bubble, on the surface for a received one. */
@Composable
fun textColor(isOutgoing: Boolean): Color =
    if (isOutgoing) MaterialTheme.colors.onPrimary else MaterialTheme.colors.onSurface
