/*
 * Renders the reaction row under a direct-chat image or video message by passing the item's
 * reaction summary and image loader to the shared Reactions composable. Each user action goes back
 * through callbacks stored on the item's attributes, so the class keeps no state of its own.
 */
package im.vector.app.features.home.room.detail.timeline.item

import androidx.compose.runtime.Composable
import com.fenlavel.features.room.conversation.timeline.Reactions

internal class DirectImageVideoReactionsLayout(
    private val item: MessageImageVideoItem,
) {

    @Composable
    fun BeeperDMBubbleLayout() {
        // Tapping a reaction and undoing one call the same pill callback, which gets true for a
        // tap and false for an undo. Safe calls make these taps do nothing when the matching
        // callback holder is null.
        Reactions(
            reactionsSummary = item.attributes.informationData.reactionsSummary,
            imageLoader = item.imageLoaderProvider.imageLoader,
            resolveMXCUrl = {
                item.attributes.avatarRenderer.resolvedReactionUrl(it)
            },
            onReactionClicked = {
                item.attributes.reactionPillCallback?.onClickOnReactionPill(
                    item.attributes.informationData,
                    it,
                    true,
                )
            },
            onUndoReactionClicked = {
                item.attributes.reactionPillCallback?.onClickOnReactionPill(
                    item.attributes.informationData,
                    it,
                    false,
                )
            },
            onAddMoreClicked = {
                item.attributes.reactionsSummaryEvents?.onAddMoreClicked?.invoke()
            },
            onShowMoreClicked = {
                item.attributes.reactionsSummaryEvents?.onShowMoreClicked?.invoke()
            },
            onShowLessClicked = {
                item.attributes.reactionsSummaryEvents?.onShowLessClicked?.invoke()
            },
        )
    }
}
