/*
 * Hosts one page at a time in the fragment container and swaps it as the search text changes. An
 * empty text shows the category chooser and any other text shows the search results. Each text
 * change is also sent to the search view model. The pick is observed on the activity-scoped
 * chooser view model that the chooser fragment writes into. When a reaction arrives, the activity
 * returns RESULT_OK with the reaction and the event id from its starting intent, then finishes.
 */
package im.vector.app.features.reactions

import im.vector.app.features.crypto.keysbackup.setup.FragmentCallbackObserver
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.commit
import app.di3.FontProvider
import app.ui.binding.ActivityEmojiReactionPickerBinding
import com.airbnb.mvrx.viewModel
import com.fenlavel.chat.R
import im.vector.app.features.reactions.data.EmojiDataSource

/**
 * Picks an emoji to react to a message with: the emoji set by category ([EmojiChooserFragment]), or, once a text is typed
 * in the search field, the emoji found by name ([EmojiSearchResultFragment]); the one picked goes back to the caller with
 * the event's id.
 */
class EmojiReactionPickerActivity : Hilt_EmojiReactionPickerActivity<ActivityEmojiReactionPickerBinding>() {

    /**
     * Both fields are lateinit and must be assigned before use.
     */
    lateinit var emojiCompatFontProvider: FontProvider
    lateinit var emojiDataSource: EmojiDataSource

    private val searchResultViewModel: EmojiSearchResultViewModel by viewModel()

    override fun getBinding() = ActivityEmojiReactionPickerBinding.inflate(layoutInflater)

    override fun getCoordinatorLayout() = views.coordinatorLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The chooser is added only on first creation. After recreation the fragment manager
        // restores whichever page was showing.
        if (savedInstanceState == null) {
            supportFragmentManager.commit { replace(R.id.emojiPickerFragmentContainer, EmojiChooserFragment::class.java, null) }
        }
        views.searchView.queryHint = getString(R.string.reaction_search_hint)
        views.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Submitting is consumed and does nothing more, because the results already follow
            // every keystroke.
            override fun onQueryTextSubmit(query: String) = true

            override fun onQueryTextChange(newText: String): Boolean {
                searchResultViewModel.handle(EmojiSearchResultViewModel.UpdateQuery(newText))
                // Typing "smi" shows the results page, and clearing the text back to "" shows the
                // chooser again.
                val page = if (newText.isEmpty()) EmojiChooserFragment::class.java else EmojiSearchResultFragment::class.java
                // The page is replaced only when the other kind is shown, so typing more letters
                // keeps the same results fragment.
                if (!page.isInstance(supportFragmentManager.findFragmentById(R.id.emojiPickerFragmentContainer))) {
                    supportFragmentManager.commit { replace(R.id.emojiPickerFragmentContainer, page, null) }
                }
                return true
            }
        })
        viewModelProvider[EmojiChooserViewModel::class.java].selectedReaction.observe(this, FragmentCallbackObserver({ reaction: String? ->
            setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_REACTION_RESULT, reaction).putExtra(EXTRA_EVENT_ID, intent.getStringExtra(EXTRA_EVENT_ID)))
            finish()
        }, 1))
    }

    companion object {
        /** The picked reaction's observer (`FragmentCallbackObserver`'s kind 1) hands it to its [callback]. */
        @JvmStatic
        fun handleObservedValue(callback: (Any?) -> Unit, value: Any?) {
            callback(value)
        }

        const val EXTRA_EVENT_ID = "EXTRA_EVENT_ID"
        /**
         * The caller reads the result with these keys.
         */
        const val EXTRA_REACTION_RESULT = "EXTRA_REACTION_RESULT"

        /**
         * Callers start this for a result, and the same event id comes back with the pick.
         */
        fun intent(context: Context, eventId: String): Intent =
                Intent(context, EmojiReactionPickerActivity::class.java).putExtra(EXTRA_EVENT_ID, eventId)
    }
}
