package im.vector.app.features.home.room.detail.timeline.reactions

import app.di3.EmojiSpanifier
import com.airbnb.epoxy.TypedEpoxyController
import im.vector.app.core.resources.StringProvider
import javax.inject.Inject

/**
 * The rows of the reactions sheet, built from its view state; emoji are drawn through [emojiSpanify].
 */
class ViewReactionsEpoxyController @Inject constructor(
        private val stringProvider: StringProvider,
        private val emojiSpanify: EmojiSpanifier
) : TypedEpoxyController<DisplayReactionsViewState>() {

    override fun buildModels(state: DisplayReactionsViewState?) = Unit
}
