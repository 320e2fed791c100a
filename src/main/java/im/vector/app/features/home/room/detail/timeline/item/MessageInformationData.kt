package im.vector.app.features.home.room.detail.timeline.item

import org.gallarel.android.sdk.api.util.MatrixItem

/**
 * Copies the receipt's user id, display name and avatar URL, in that order.
 */
fun ReadReceiptData.toMatrixItem(): MatrixItem.UserItem {
    return MatrixItem.UserItem(
        userId,
        displayName,
        avatarUrl,
    )
}
