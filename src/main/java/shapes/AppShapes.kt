package shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** The shapes of the app's Compose controls. */
object AppShapes {
    /** Home's new-chat button. */
    val fab = RoundedCornerShape(16.dp)
}
