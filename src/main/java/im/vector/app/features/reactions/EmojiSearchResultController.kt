package im.vector.app.features.reactions

import app.di3.FontProvider
import im.vector.app.core.resources.StringProvider

/**
 * Lists the emoji found by the reaction picker's search.
 */
class EmojiSearchResultController(
        private val stringProvider: StringProvider,
        private val fontProvider: FontProvider
)
