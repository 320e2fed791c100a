/*
 * Shows the poll form in a RecyclerView and turns each of the controller's callbacks into a
 * CreatePollAction for the view model. The view model is scoped to the activity, so the poll being
 * written outlives this view. Every state change reaches invalidate, which hands the whole state
 * to the controller to rebuild.
 */
package im.vector.app.features.poll.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FragmentGenericRecyclerBinding
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import org.gallarel.android.sdk.api.session.room.model.message.PollType
import javax.inject.Inject

/**
 * The poll form, in the activity's view model.
 */
class CreatePollFragment : Hilt_CreatePollFragment<FragmentGenericRecyclerBinding>(), CreatePollController.Callback {

    @Inject lateinit var controller: CreatePollController

    private val viewModel: CreatePollViewModel by activityViewModel()

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentGenericRecyclerBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views.genericRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        views.genericRecyclerView.adapter = controller.adapter
        controller.callback = this
    }

    /**
     * The controller lives as long as the fragment, which is longer than its view. The adapter and
     * callback are therefore detached here and attached again by onViewCreated.
     */
    override fun onDestroyView() {
        views.genericRecyclerView.adapter = null
        controller.callback = null
        super.onDestroyView()
    }

    /**
     * setData makes the controller rebuild all its models from this state.
     */
    override fun invalidate() = withState(viewModel) { state ->
        controller.setData(state)
    }

    override fun onQuestionChanged(question: String) = viewModel.handle(CreatePollAction.OnQuestionChanged(question))

    override fun onOptionChanged(index: Int, option: String) = viewModel.handle(CreatePollAction.OnOptionChanged(index, option))

    override fun onDeleteOption(index: Int) = viewModel.handle(CreatePollAction.OnDeleteOption(index))

    override fun onAddOption() = viewModel.handle(CreatePollAction.OnAddOption)

    override fun onPollTypeChanged(type: PollType) = viewModel.handle(CreatePollAction.OnPollTypeChanged(type))

    override fun onCreatePoll() = viewModel.handle(CreatePollAction.OnCreatePoll)
}
