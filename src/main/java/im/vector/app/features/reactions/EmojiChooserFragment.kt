/*
 * Shows the emoji categories as a vertical list and connects taps to the picker's shared view
 * model. That view model comes from the activity's provider, so this fragment writes picks into
 * the same instance the activity observes. The fragment also feeds the category list from that
 * instance into the adapter. Everything wired in onViewCreated is undone in onDestroyView.
 */
package im.vector.app.features.reactions

import im.vector.app.features.reactions.data.EmojiCategory
import im.vector.app.features.crypto.keysbackup.setup.MultiTargetObserver
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FragmentGenericRecyclerBinding

/**
 * The emoji set of the reaction picker, by category; a tapped emoji goes to the activity's [EmojiChooserViewModel].
 */
class EmojiChooserFragment : Hilt_EmojiChooserFragment<FragmentGenericRecyclerBinding>() {

    /**
     * This field is lateinit, so it must be assigned before onViewCreated or the first read
     * throws.
     */
    lateinit var emojiRecyclerAdapter: EmojiRecyclerAdapter

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) =
            FragmentGenericRecyclerBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The provider is activity scoped, so this is the same instance the picker activity
        // observes for the pick.
        val viewModel = activityViewModelProvider[EmojiChooserViewModel::class.java]
        views.genericRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        views.genericRecyclerView.adapter = emojiRecyclerAdapter
        emojiRecyclerAdapter.reactionClickListener = viewModel::onReactionSelected
        // Observing with the view's lifecycle stops updates when the view is destroyed. Each
        // emitted list replaces the adapter's contents.
        viewModel.categories.observe(viewLifecycleOwner, MultiTargetObserver({ categories: List<EmojiCategory> -> emojiRecyclerAdapter.update(categories) }, 1))
    }

    override fun onDestroyView() {
        // Detaching the adapter and its click listener keeps the adapter, which lives in a
        // fragment field, from referring to a destroyed view or sending picks after it.
        views.genericRecyclerView.adapter = null
        emojiRecyclerAdapter.reactionClickListener = null
        super.onDestroyView()
    }

    companion object {
        /** The categories' observer (`MultiTargetObserver`'s kind 1) hands them to its [callback]. */
        @JvmStatic
        fun handleObservedValue(callback: (Any?) -> Unit, value: Any?) {
            // The observed value is passed to the callback unchanged.
            callback(value)
        }
    }
}
