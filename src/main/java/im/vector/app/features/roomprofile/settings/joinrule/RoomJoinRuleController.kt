package im.vector.app.features.roomprofile.settings.joinrule

import im.vector.app.core.resources.DrawableProvider
import im.vector.app.core.resources.StringProvider

/**
 * The join rule sheet's rows, as the graph makes it; the sheet waits for its radio sheet base, so it builds
 * nothing yet (the join rule screen, [RoomJoinRuleFragment], lists the rules with [RoomJoinRuleAdvancedController]).
 */
class RoomJoinRuleController(
        @Suppress("unused") private val stringProvider: StringProvider,
        @Suppress("unused") private val drawableProvider: DrawableProvider
)
