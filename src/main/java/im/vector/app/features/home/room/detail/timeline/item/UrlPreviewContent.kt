/*
 * Draws a message's URL preview by calling the item's URLPreviewUI with the preview state, unless
 * the composer lets the group be skipped.
 */
package im.vector.app.features.home.room.detail.timeline.item

import androidx.compose.foundation.layout.BoxScope
import im.vector.app.features.home.room.detail.timeline.url.PreviewUrlUiState

import androidx.compose.runtime.State
import androidx.compose.runtime.Composer

internal class UrlPreviewContent(
    private val item: MessageTextItem,
    private val previewUrlState: State<PreviewUrlUiState>,
    private val dirty: Int,
) : (BoxScope, Composer, Int) -> Unit {
  override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
    if ((changed and 0x51) == 16 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      // The infix operators apply left to right. For example, dirty = 0x30000000 gives 6 after shr
      // 27 and the 0xe mask, then 0x46. The result always has 0x40 set and lies between 0x40 and
      // 0x4E.
      item.URLPreviewUI(previewUrlState, composer, dirty shr 27 and 0xe or 0x40)
    }
  }
}
