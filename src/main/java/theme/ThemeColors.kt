package theme

import app.shared.MaterialColors

/** Colours of the app's Compose controls that go with [MaterialColors]' containers. */
object ThemeColors {
    /** The icon on home's new-chat button, readable on [MaterialColors.fabContainer]. */
    val fabContent = MaterialColors.lightOnSecondary
}
