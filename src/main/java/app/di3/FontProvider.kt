package app.di3

import android.graphics.Typeface
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds the typeface that emoji are drawn with. It is null until a font has been loaded; readers
 * then draw with the default typeface.
 */
@Singleton
class FontProvider @Inject constructor() {
    var typeface: Typeface? = null
}
