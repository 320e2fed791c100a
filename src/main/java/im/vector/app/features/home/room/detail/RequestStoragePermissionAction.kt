/*
 * No-argument callback that makes the fragment request storage permission on every call.
 */
package im.vector.app.features.home.room.detail

internal class RequestStoragePermissionAction(
        private val fragment: BeeperTimelineFragment
) : () -> Unit {
    override fun invoke() {
        fragment.askForPermission(PermissionType.StoragePermission)
    }
}
