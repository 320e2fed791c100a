package im.vector.app.features.settings

/**
 * The font scale that the user chose, or the system's when the user follows it.
 */
interface FontScalePreferences {
    /** The scale to apply: the system's when the user follows it, else the chosen one. */
    fun getResolvedFontScaleValue(): Float

    /** The text sizes offered, smallest first. */
    fun getAvailableScales(): List<FontScaleValue>

    /** The size the user chose (the normal one until a choice is made). */
    fun getAppFontScaleValue(): FontScaleValue

    fun setFontScaleValue(fontScaleValue: FontScaleValue)

    /** Whether the system's text size is followed instead of the chosen one. */
    fun getUseSystemScale(): Boolean

    fun setUseSystemScale(useSystemScale: Boolean)
}
