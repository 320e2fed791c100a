package im.vector.app.core.resources

import android.content.Context
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import im.vector.app.features.themes.ThemeUtils
import javax.inject.Inject

class ColorProvider @Inject constructor(private val context: Context) {

    /**
     * Resolves the attribute in the theme of [context], or in this provider's own context when it is null.
     */
    @ColorInt
    fun resolveColor(context: Context?, @AttrRes colorAttribute: Int): Int {
        return ThemeUtils.getColor(context ?: this.context, colorAttribute)
    }

    @ColorInt
    fun getColor(context: Context?, @AttrRes colorAttribute: Int): Int = resolveColor(context, colorAttribute)
}
