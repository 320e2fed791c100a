package im.vector.app.features.settings

import androidx.annotation.StringRes

/**
 * One of the text sizes the user may choose: its place in the list, the scale it applies and its name.
 */
data class FontScaleValue(
        val index: Int,
        val scale: Float,
        @StringRes val nameResId: Int,
)
