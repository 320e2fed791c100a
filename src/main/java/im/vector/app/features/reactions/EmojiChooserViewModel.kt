package im.vector.app.features.reactions

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import im.vector.app.features.reactions.data.EmojiCategory
import im.vector.app.features.reactions.data.EmojiDataSource
import kotlinx.coroutines.launch

/**
 * The reaction picker's emoji chooser; it lives as long as the activity: the emoji set's [categories], and the
 * [selectedReaction] the user picked.
 */
class EmojiChooserViewModel(private val emojiDataSource: EmojiDataSource) : ViewModel() {

    val categories = MutableLiveData<List<EmojiCategory>>()
    val selectedReaction = MutableLiveData<String>()

    init {
        viewModelScope.launch { categories.value = emojiDataSource.categories() }
    }

    fun onReactionSelected(reaction: String) {
        selectedReaction.value = reaction
    }
}
