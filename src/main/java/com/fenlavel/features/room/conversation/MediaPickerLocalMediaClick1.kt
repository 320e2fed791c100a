/*
 * Wraps a LocalMedia click callback as a Function1 object, so invoking it hands the media item
 * straight through.
 */
package com.fenlavel.features.room.conversation

import im.vector.app.features.home.room.detail.LocalMedia

private class MediaPickerLocalMediaClick1(
    private val onMediaItemClicked: (LocalMedia) -> Unit,
) : Function1<LocalMedia, Unit> {
    override fun invoke(
        media: LocalMedia,
    ) {
        onMediaItemClicked(
            media,
        )
    }
}
