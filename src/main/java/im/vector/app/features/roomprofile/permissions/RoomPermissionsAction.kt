/*
 * The one action the permissions view model handles: setting the level a permission needs.
 */
package im.vector.app.features.roomprofile.permissions

import im.vector.app.core.platform.VectorViewModelAction

sealed class RoomPermissionsAction : VectorViewModelAction {
    data class UpdatePermission(val permission: Permission, val powerLevel: Int) : RoomPermissionsAction()
}
