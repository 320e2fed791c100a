package powerlevel

import androidx.annotation.ColorInt

/**
 * A member's role as their row shows it: its name and colour.
 */
data class PowerLevelLabel(
        val text: String,
        @ColorInt val color: Int
)
