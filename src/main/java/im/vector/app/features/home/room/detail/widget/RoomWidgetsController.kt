package im.vector.app.features.home.room.detail.widget

import im.vector.app.core.resources.ColorProvider
import im.vector.app.core.resources.StringProvider

/**
 * Lists the widgets of a room in the widgets sheet.
 */
class RoomWidgetsController(
        private val stringProvider: StringProvider,
        private val colorProvider: ColorProvider
)
