/*
 * Draws one media picker grid cell by placing a single media item in a column and routing its
 * clicks to a caller-supplied handler. The composable invoke takes a lazy grid item scope, so
 * callers run it from a grid's item content.
 */
package com.fenlavel.features.room.conversation

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import coil.ImageLoader

import im.vector.app.features.home.room.detail.LocalMedia

import androidx.compose.foundation.lazy.grid.LazyGridItemScope

internal class MediaPickerItemContent(
    private val firstItem: LocalMedia,
    private val onMediaItemClicked: (LocalMedia) -> Unit,
    private val dirty: Int,
    private val imageLoader: ImageLoader,
) {

    @Composable
    operator fun invoke(itemScope: LazyGridItemScope) {
        Column {
            // The click callback is only rebuilt when the outer handler changes.
            val onClick = remember(onMediaItemClicked) {
                { media: LocalMedia -> onMediaItemClicked(media) }
            }
            // Clicks reach onMediaItemClicked through the remembered forwarder, with a fixed 64
            // and the shared loader.
            MediaPickerMediaItem(firstItem, onClick, 64, imageLoader)
        }
    }
}
