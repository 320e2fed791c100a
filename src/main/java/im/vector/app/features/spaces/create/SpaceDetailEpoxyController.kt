package im.vector.app.features.spaces.create

import im.vector.app.core.resources.StringProvider
import im.vector.app.features.home.AvatarRenderer
import im.vector.app.features.roomdirectory.createroom.RoomAliasErrorFormatter

/**
 * The space details form's rows, as the graph makes it; the space creation flow is not written (the session
 * cannot make a space), so it builds none yet.
 */
class SpaceDetailEpoxyController(
        @Suppress("unused") private val stringProvider: StringProvider,
        @Suppress("unused") private val avatarRenderer: AvatarRenderer,
        @Suppress("unused") private val roomAliasErrorFormatter: RoomAliasErrorFormatter
)
