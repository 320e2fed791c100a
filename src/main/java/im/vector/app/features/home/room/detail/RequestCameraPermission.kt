/*
 * Callback that asks the fragment for camera permission each time it is invoked.
 */
package im.vector.app.features.home.room.detail

internal class RequestCameraPermission(
    private val fragment: NativeSMSRoomTimelineFragment,
) : () -> Unit {
    override operator fun invoke() {
        fragment.askForPermission(PermissionType.CameraPermission)
    }
}
