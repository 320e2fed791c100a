package im.vector.app.features.home.room.detail.timeline.item

import w40.f_2

/**
 * Copies the receipt's user id, display name and avatar URL, in that order.
 */
fun ReadReceiptData.toMatrixItem(): f_2.e_2 {
    return f_2.e_2(
        userId,
        displayName,
        avatarUrl,
    )
}
