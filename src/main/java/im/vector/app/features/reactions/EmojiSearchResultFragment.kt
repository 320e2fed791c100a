/*
 * Lists the search results held by the activity-scoped search view model, handing each new state
 * to the Epoxy controller in invalidate. Taps go to the activity's EmojiChooserViewModel, so
 * search results and the chooser end in the same selection call. The listener and adapter are
 * attached in onViewCreated and detached in onDestroyView.
 */
package im.vector.app.features.reactions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FragmentGenericRecyclerBinding
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState

/**
 * The emoji found by the reaction picker's search (the activity's [EmojiSearchResultViewModel]); a tapped one goes to
 * the activity's [EmojiChooserViewModel], as the chooser's do.
 */
class EmojiSearchResultFragment : Hilt_EmojiSearchResultFragment<FragmentGenericRecyclerBinding>() {

    /**
     * Must be assigned before onViewCreated runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var epoxyController: EmojiSearchResultController

    /**
     * Activity-scoped, so the query set by another part of the same activity is what this list
     * shows.
     */
    private val viewModel: EmojiSearchResultViewModel by activityViewModel()

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) =
            FragmentGenericRecyclerBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views.genericRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        // A bound reference to onReactionSelected of the activity's EmojiChooserViewModel, taking
        // the tapped emoji's unicode characters.
        epoxyController.listener = activityViewModelProvider[EmojiChooserViewModel::class.java]::onReactionSelected
        views.genericRecyclerView.adapter = epoxyController.adapter
    }

    override fun onDestroyView() {
        // The controller lives as long as the fragment, not the view, so both links are dropped
        // here so that it holds nothing of the destroyed view.
        views.genericRecyclerView.adapter = null
        epoxyController.listener = null
        super.onDestroyView()
    }

    override fun invalidate() = withState(viewModel) { state ->
        epoxyController.setData(state)
    }
}
