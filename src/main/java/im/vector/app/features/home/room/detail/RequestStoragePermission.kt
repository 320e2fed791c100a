/*
 * Callback that asks the fragment for storage permission each time it is invoked.
 */
package im.vector.app.features.home.room.detail

internal class RequestStoragePermission(
    private val fragment: NativeSMSRoomTimelineFragment,
) : () -> Unit {
    override operator fun invoke() {
        fragment.askForPermission(PermissionType.StoragePermission)
    }
}
