/*
 * Maps each supported permission to its Android manifest name, CAMERA or WRITE_EXTERNAL_STORAGE,
 * as singletons that serve as Permission's type argument.
 */
package im.vector.app.features.home.room.detail

import android.Manifest.permission.CAMERA
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE

sealed class PermissionType {
    abstract val permissionName: String

    object CameraPermission : PermissionType() {
        override val permissionName: String = CAMERA
    }

    object StoragePermission : PermissionType() {
        override val permissionName: String = WRITE_EXTERNAL_STORAGE
    }
}
