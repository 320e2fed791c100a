package im.vector.app.features.reactions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import app.di3.FontProvider
import app.ui.binding.ActivitySimpleBinding
import com.fenlavel.chat.R
import im.vector.app.features.reactions.data.EmojiDataSource

/**
 * Picks an emoji to react to a message with: the emoji set by category ([EmojiChooserFragment]); the one picked goes
 * back to the caller with the event's id.
 */
class EmojiReactionPickerActivity : Hilt_EmojiReactionPickerActivity<ActivitySimpleBinding>() {

    lateinit var emojiCompatFontProvider: FontProvider
    lateinit var emojiDataSource: EmojiDataSource

    override fun getBinding() = ActivitySimpleBinding.inflate(layoutInflater)

    override fun getCoordinatorLayout() = views.coordinatorLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.commit { replace(R.id.simpleFragmentContainer, EmojiChooserFragment::class.java, null) }
        }
        viewModelProvider[EmojiChooserViewModel::class.java].selectedReaction.observe(this) { reaction ->
            setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_REACTION_RESULT, reaction).putExtra(EXTRA_EVENT_ID, intent.getStringExtra(EXTRA_EVENT_ID)))
            finish()
        }
    }

    companion object {
        const val EXTRA_EVENT_ID = "EXTRA_EVENT_ID"
        const val EXTRA_REACTION_RESULT = "EXTRA_REACTION_RESULT"

        fun intent(context: Context, eventId: String): Intent =
                Intent(context, EmojiReactionPickerActivity::class.java).putExtra(EXTRA_EVENT_ID, eventId)
    }
}
