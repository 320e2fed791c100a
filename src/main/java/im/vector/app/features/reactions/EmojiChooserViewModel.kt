package im.vector.app.features.reactions

import androidx.lifecycle.ViewModel
import im.vector.app.features.reactions.data.EmojiDataSource

/**
 * The reaction picker's emoji chooser; it lives as long as the activity.
 */
class EmojiChooserViewModel(private val emojiDataSource: EmojiDataSource) : ViewModel()
