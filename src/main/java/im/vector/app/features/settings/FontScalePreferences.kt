package im.vector.app.features.settings

/**
 * The font scale that the user chose, or the system's when the user follows it.
 */
interface FontScalePreferences {
    /** The scale to apply: the system's when the user follows it, else the chosen one. */
    fun getResolvedFontScaleValue(): Float
}
