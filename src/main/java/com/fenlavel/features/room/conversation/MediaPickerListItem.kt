/*
 * Draws one column of a lazy media list holding up to two thumbnails, each with size 144: the item
 * passed as media, and below it the entry at index + 1 in mediaList. Every thumbnail uses the same
 * click callback and the shared Coil ImageLoader.
 */
package com.fenlavel.features.room.conversation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import coil.ImageLoader
import im.vector.app.features.home.room.detail.LocalMedia

internal class MediaPickerListItem(
    private val media: LocalMedia,
    private val onMediaItemClicked: (LocalMedia) -> Unit,
    private val imageLoader: ImageLoader,
    private val index: Int,
    private val mediaList: List<LocalMedia>,
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            MediaPickerMediaItem(
                media,
                onMediaItemClicked,
                144,
                imageLoader,
            )
            // This check keeps mediaList[index + 1] in range. With 5 items and index 4, 5 < 5 is
            // false, so only one thumbnail is drawn. With index 3, the item at 4 is drawn below.
            if (index + 1 < mediaList.size)
                MediaPickerMediaItem(
                    mediaList[index + 1],
                    onMediaItemClicked,
                    144,
                    imageLoader,
                )
        }
    }
}
