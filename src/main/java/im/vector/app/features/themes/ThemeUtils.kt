package im.vector.app.features.themes

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.compose.ui.graphics.Color
import com.fenlavel.chat.R

/**
 * The application theme follows the system night mode: "dark" at night, "light" otherwise.
 */
object ThemeUtils {
    const val THEME_LIGHT_VALUE = "light"
    const val THEME_DARK_VALUE = "dark"

    fun getApplicationTheme(context: Context): String {
        val nightMode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return if (nightMode == Configuration.UI_MODE_NIGHT_YES) THEME_DARK_VALUE else THEME_LIGHT_VALUE
    }

    /**
     * Applies the application theme to an activity; call it before the activity inflates views.
     */
    fun setActivityTheme(activity: Activity) {
        activity.setTheme(getApplicationThemeRes(activity))
    }

    /** The style of the application theme: the dark theme at night, the light one otherwise. */
    fun getApplicationThemeRes(context: Context) =
            if (getApplicationTheme(context) == THEME_DARK_VALUE) R.style.Theme_Vector_Dark else R.style.Theme_Vector_Light

    /**
     * The colour that the context's theme gives to the attribute, or 0 when the theme has none.
     */
    @ColorInt
    fun getColor(context: Context, @AttrRes attribute: Int): Int {
        val typedValue = TypedValue()
        if (!context.theme.resolveAttribute(attribute, typedValue, true)) return 0
        return if (typedValue.resourceId != 0) context.getColor(typedValue.resourceId) else typedValue.data
    }

    fun getComposeColor(context: Context, @AttrRes attribute: Int): Color = Color(getColor(context, attribute))
}
