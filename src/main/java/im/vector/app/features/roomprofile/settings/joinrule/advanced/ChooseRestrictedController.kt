package im.vector.app.features.roomprofile.settings.joinrule.advanced

import im.vector.app.core.resources.StringProvider
import im.vector.app.features.home.AvatarRenderer

/**
 * The rows of the page choosing the spaces whose members may join a restricted room, as the graph makes it;
 * the join rule screen keeps a restricted room's spaces as they are (its view model has no action to change
 * them), so it builds nothing yet.
 */
class ChooseRestrictedController(
        @Suppress("unused") private val stringProvider: StringProvider,
        @Suppress("unused") private val avatarRenderer: AvatarRenderer
)
