package im.vector.app.features.reactions

import com.airbnb.mvrx.MavericksViewModelFactory
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory
import im.vector.app.core.platform.VectorViewModel
import im.vector.app.core.platform.VectorViewModelAction
import im.vector.app.features.reactions.data.EmojiDataSource

/**
 * Searches the emoji set for the reaction picker: the emoji whose name or keywords hold the text typed in its search field.
 */
class EmojiSearchResultViewModel(
        initialState: EmojiSearchResultViewState,
        private val emojiDataSource: EmojiDataSource
) : VectorViewModel<EmojiSearchResultViewState, VectorViewModelAction, Unit>(initialState) {

    interface Factory : MavericksAssistedViewModelFactory<EmojiSearchResultViewModel, EmojiSearchResultViewState> {
        override fun create(initialState: EmojiSearchResultViewState): EmojiSearchResultViewModel
    }

    companion object : MavericksViewModelFactory<EmojiSearchResultViewModel, EmojiSearchResultViewState> by hiltMavericksViewModelFactory()

    /** The picker's search field now holds [queryString]. */
    data class UpdateQuery(val queryString: String) : VectorViewModelAction

    override fun handle(action: VectorViewModelAction) {
        if (action is UpdateQuery) {
            setState { copy(query = action.queryString, results = emojiDataSource.filterWith(action.queryString)) }
        }
    }
}
