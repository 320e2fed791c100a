package im.vector.app.core.resources

import android.content.Context
import android.view.ContextThemeWrapper
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import im.vector.app.features.themes.ThemeUtils
import javax.inject.Inject

class ColorProvider @Inject constructor(private val context: Context) {

    /**
     * Resolves the attribute in the theme of [context], or, when it is null, in the application theme over this
     * provider's own context (the application's, whose own theme holds none of the app's attributes).
     */
    @ColorInt
    fun resolveColor(context: Context?, @AttrRes colorAttribute: Int): Int {
        return ThemeUtils.getColor(context ?: ContextThemeWrapper(this.context, ThemeUtils.getApplicationThemeRes(this.context)), colorAttribute)
    }

    @ColorInt
    fun getColor(context: Context?, @AttrRes colorAttribute: Int): Int = resolveColor(context, colorAttribute)
}
