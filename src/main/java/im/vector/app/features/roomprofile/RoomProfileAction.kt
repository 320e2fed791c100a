/*
 * Actions from the room profile screen: leave the room or add a launcher shortcut.
 */
package im.vector.app.features.roomprofile

import im.vector.app.core.platform.VectorViewModelAction

sealed class RoomProfileAction : VectorViewModelAction {
    object LeaveRoom : RoomProfileAction()
    object CreateShortcut : RoomProfileAction()
}
