/*
 * Hosts the space directory list. The injected controller renders each state of
 * SpaceDirectoryViewModel and reports clicks back here, where they become view model actions. The
 * listener and adapter are attached with the view and detached before it goes.
 */
package im.vector.app.features.spaces.explore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FragmentGenericRecyclerBinding
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import im.vector.app.core.resources.ColorProvider
import im.vector.app.features.permalink.PermalinkHandler
import im.vector.app.features.spaces.preview.ChildInfo
import javax.inject.Inject

/**
 * The rooms and spaces of a space: a space is gone into, a joined room opened, another room joined.
 */
class SpaceDirectoryFragment : Hilt_SpaceDirectoryFragment<FragmentGenericRecyclerBinding>(), SpaceDirectoryController.InteractionListener {

    @Inject lateinit var epoxyController: SpaceDirectoryController
    @Inject lateinit var permalinkHandler: PermalinkHandler
    @Inject lateinit var colorProvider: ColorProvider

    /**
     * Scoped to the activity, so the state, with its stack of entered spaces, outlives this
     * fragment's view.
     */
    private val viewModel: SpaceDirectoryViewModel by activityViewModel()

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentGenericRecyclerBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views.genericRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        views.genericRecyclerView.adapter = epoxyController.adapter
        epoxyController.listener = this
    }

    /**
     * Detached before super, so the recycler stops holding the controller's adapter and the
     * controller stops calling into a fragment that has no view.
     */
    override fun onDestroyView() {
        views.genericRecyclerView.adapter = null
        epoxyController.listener = null
        super.onDestroyView()
    }

    /**
     * Runs on each state change. The title falls back to the root's id until its name is known.
     */
    override fun invalidate() = withState(viewModel) { state ->
        requireActivity().title = state.currentRootName ?: state.currentRootId
        epoxyController.setData(state)
    }

    /**
     * A space is always entered, even a joined one. A room goes to JoinOrOpen, which opens it if
     * joined and joins it otherwise.
     */
    override fun onButtonClick(childInfo: ChildInfo) = viewModel.handle(
            if (childInfo.isSpace) SpaceDirectoryViewAction.ExploreSubSpace(childInfo) else SpaceDirectoryViewAction.JoinOrOpen(childInfo)
    )

    override fun onSpaceChildClick(childInfo: ChildInfo) = onButtonClick(childInfo)
}
