package im.vector.app.features.reactions

import app.di3.FontProvider
import app.ui.binding.ActivitySimpleBinding
import im.vector.app.features.reactions.data.EmojiDataSource

/**
 * Picks an emoji to react to a message with.
 */
class EmojiReactionPickerActivity : Hilt_EmojiReactionPickerActivity<ActivitySimpleBinding>() {

    lateinit var emojiCompatFontProvider: FontProvider
    lateinit var emojiDataSource: EmojiDataSource

    override fun getBinding() = ActivitySimpleBinding.inflate(layoutInflater)

    override fun getCoordinatorLayout() = views.coordinatorLayout
}
