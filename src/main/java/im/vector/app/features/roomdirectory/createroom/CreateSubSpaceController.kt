package im.vector.app.features.roomdirectory.createroom

import im.vector.app.core.resources.StringProvider

/**
 * The sub-space form of the room creation screen, as the graph makes it; the session's createRoom makes no
 * space, so the screen shows only the room form and this builds nothing yet.
 */
class CreateSubSpaceController(
        @Suppress("unused") private val stringProvider: StringProvider,
        @Suppress("unused") private val roomAliasErrorFormatter: RoomAliasErrorFormatter
)
