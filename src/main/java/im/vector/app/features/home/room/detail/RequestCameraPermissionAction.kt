/*
 * No-argument callback that makes the fragment request camera permission on every call.
 */
package im.vector.app.features.home.room.detail

internal class RequestCameraPermissionAction(
        private val fragment: BeeperTimelineFragment
) : () -> Unit {
    override fun invoke() {
        fragment.askForPermission(PermissionType.CameraPermission)
    }
}
