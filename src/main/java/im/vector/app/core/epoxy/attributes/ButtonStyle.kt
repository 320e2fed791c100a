package im.vector.app.core.epoxy.attributes

/**
 * How an item's button looks: in the theme's primary colour, or in its error colour for an action that destroys.
 */
enum class ButtonStyle {
    POSITIVE,
    DESTRUCTIVE
}
