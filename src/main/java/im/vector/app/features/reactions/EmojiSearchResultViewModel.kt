package im.vector.app.features.reactions

import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.platform.VectorViewModel
import im.vector.app.core.platform.VectorViewModelAction
import im.vector.app.features.reactions.data.EmojiDataSource

/**
 * Searches the emoji set for the reaction picker.
 */
class EmojiSearchResultViewModel(
        initialState: EmojiSearchResultViewState,
        private val emojiDataSource: EmojiDataSource
) : VectorViewModel<EmojiSearchResultViewState, VectorViewModelAction, Unit>(initialState) {

    interface Factory : MavericksAssistedViewModelFactory<EmojiSearchResultViewModel, EmojiSearchResultViewState> {
        override fun create(initialState: EmojiSearchResultViewState): EmojiSearchResultViewModel
    }

    override fun handle(action: VectorViewModelAction) = Unit
}
