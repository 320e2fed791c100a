/*
 * Handles a chat network pick by updating the view model selection first, then showing a space
 * built from the same id.
 */
package im.vector.app.features.home

import app.chat.ui.ChatNetworkItem
import app.space.SpaceSummary

/**
 * Selects the chat network and shows its space.
 */
class HomeDetailSpaceSelected(
    private val fragment: HomeDetailFragment,
) : (ChatNetworkItem) -> Unit {
    override fun invoke(item: ChatNetworkItem) {
        fragment.chatNetworkBarViewModel.selectNetwork(item.id)
        fragment.onSpaceSelected(SpaceSummary(id = item.id))
    }
}
