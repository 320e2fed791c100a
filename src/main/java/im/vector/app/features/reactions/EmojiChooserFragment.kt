package im.vector.app.features.reactions

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.FragmentGenericRecyclerBinding

/**
 * The emoji set of the reaction picker, by category.
 */
class EmojiChooserFragment : Hilt_EmojiChooserFragment<FragmentGenericRecyclerBinding>() {

    lateinit var emojiRecyclerAdapter: EmojiRecyclerAdapter

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) =
            FragmentGenericRecyclerBinding.inflate(inflater, container)
}
