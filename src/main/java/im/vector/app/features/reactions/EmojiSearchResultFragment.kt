package im.vector.app.features.reactions

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.FragmentGenericRecyclerBinding

/**
 * The emoji found by the reaction picker's search.
 */
class EmojiSearchResultFragment : Hilt_EmojiSearchResultFragment<FragmentGenericRecyclerBinding>() {

    lateinit var epoxyController: EmojiSearchResultController

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) =
            FragmentGenericRecyclerBinding.inflate(inflater, container)
}
