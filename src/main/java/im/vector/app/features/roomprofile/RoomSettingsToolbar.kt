package im.vector.app.features.roomprofile

import app.ui.binding.FragmentRoomSettingGenericBinding
import coil.load
import im.vector.app.features.home.AvatarRenderer
import org.gallarel.android.sdk.api.session.room.model.RoomSummary
import org.gallarel.android.sdk.api.util.toMatrixItem

/** Shows [roomSummary]'s name and avatar in the toolbar of a room's settings page; none while it is not known. */
fun FragmentRoomSettingGenericBinding.renderRoomToolbar(roomSummary: RoomSummary?, avatarRenderer: AvatarRenderer) {
    val matrixItem = roomSummary?.toMatrixItem()
    toolbarTitleView.text = matrixItem?.getBestName()
    val avatarUrl = matrixItem?.avatarUrl?.let { avatarRenderer.resolveUrl(it) }
    if (avatarUrl != null) toolbarAvatarImageView.load(avatarUrl) else toolbarAvatarImageView.setImageDrawable(null)
}
