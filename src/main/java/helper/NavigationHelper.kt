package helper

import android.content.Context
import app.plugin.ContextInitializer

/**
 * The navigator's debug navigator, as the graph hands it to [im.vector.app.features.navigation.DefaultNavigator]:
 * this build has no debug screens, so setting it up does nothing.
 */
class NavigationHelper : ContextInitializer {
    override fun setUp(context: Context) = Unit
}
