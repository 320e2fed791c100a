/*
 * Possible states of one permission, where Denied also records whether the denial is permanent.
 */
package im.vector.app.features.home.room.detail

sealed class Permission<T> {
    class Loading<T : PermissionType> : Permission<T>()
    class Allowed<T : PermissionType> : Permission<T>()
    data class Denied<T : PermissionType>(val permanently: Boolean) : Permission<T>()
}
