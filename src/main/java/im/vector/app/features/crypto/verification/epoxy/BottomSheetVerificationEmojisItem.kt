/*
 * Shows up to seven emojis, each with its name. bind walks the seven fields in order and writes
 * each one into the matching emoji and name text views inside one container, found through two id
 * lists. A null slot clears both of its texts.
 */
package im.vector.app.features.crypto.verification.epoxy

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.fenlavel.chat.R
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.core.epoxy.VectorEpoxyModel
import org.gallarel.android.sdk.api.session.crypto.verification.EmojiRepresentation

/**
 * The seven emojis of a short authentication string, each above its name.
 */
@EpoxyModelClass
abstract class BottomSheetVerificationEmojisItem : VectorEpoxyModel<BottomSheetVerificationEmojisItem.Holder>(R.layout.item_verification_emojis) {

    @EpoxyAttribute @JvmField var emojiRepresentation0: EmojiRepresentation? = null
    @EpoxyAttribute @JvmField var emojiRepresentation1: EmojiRepresentation? = null
    @EpoxyAttribute @JvmField var emojiRepresentation2: EmojiRepresentation? = null
    @EpoxyAttribute @JvmField var emojiRepresentation3: EmojiRepresentation? = null
    @EpoxyAttribute @JvmField var emojiRepresentation4: EmojiRepresentation? = null
    @EpoxyAttribute @JvmField var emojiRepresentation5: EmojiRepresentation? = null
    @EpoxyAttribute @JvmField var emojiRepresentation6: EmojiRepresentation? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        // Index i pairs field i with EMOJI_IDS[i] and NAME_IDS[i]; all three lists hold seven
        // entries, so the indexes line up.
        listOf(emojiRepresentation0, emojiRepresentation1, emojiRepresentation2, emojiRepresentation3, emojiRepresentation4,
                emojiRepresentation5, emojiRepresentation6).forEachIndexed { index, emoji ->
            holder.emojis[index].text = emoji?.emoji
            // The name is looked up from its string resource with the view's context, so it
            // follows the current locale; a null emoji clears it.
            holder.names[index].text = emoji?.let { holder.view.context.getString(it.nameResId) }
        }
    }

    class Holder : VectorEpoxyHolder() {
        /**
         * The single container holding all fourteen text views.
         */
        private val cells by bind<View>(R.id.itemVerificationEmojis)

        /**
         * A getter, so each access maps all seven ids again; bind touches it seven times, making
         * 49 lookups per list. A missing id throws through the !!.
         */
        val emojis: List<TextView> get() = EMOJI_IDS.map { cells.findViewById<TextView>(it)!! }
        val names: List<TextView> get() = NAME_IDS.map { cells.findViewById<TextView>(it)!! }
    }

    companion object {
        /**
         * Order matters: position i here is slot i of the emoji fields and of the builder setters.
         */
        private val EMOJI_IDS = listOf(R.id.emoji0, R.id.emoji1, R.id.emoji2, R.id.emoji3, R.id.emoji4, R.id.emoji5, R.id.emoji6)
        private val NAME_IDS = listOf(R.id.emojiName0, R.id.emojiName1, R.id.emojiName2, R.id.emojiName3, R.id.emojiName4, R.id.emojiName5, R.id.emojiName6)
    }
}
