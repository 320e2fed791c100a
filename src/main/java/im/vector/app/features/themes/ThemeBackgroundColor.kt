package im.vector.app.features.themes

import android.content.res.Resources
import android.util.TypedValue

/**
 * The window background colour (android:colorBackground) of the given theme.
 */
fun themeBackgroundColor(theme: Resources.Theme): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(android.R.attr.colorBackground, typedValue, true)
    return typedValue.data
}
