/*
 * Shows the cross-signing state in a generic recycler list. On each invalidate the view model's
 * state goes to the controller, and the controller's adapter stays attached for as long as the
 * view exists.
 */
package im.vector.app.features.settings.crosssigning

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FragmentGenericRecyclerBinding
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.fenlavel.chat.R

/**
 * The cross-signing settings: whether the account's cross-signing keys are set up and trusted by this session.
 */
class CrossSigningSettingsFragment : Hilt_CrossSigningSettingsFragment<FragmentGenericRecyclerBinding>() {

    /**
     * Must be set before onViewCreated, which reads its adapter. Being lateinit, it throws if read
     * while unset.
     */
    lateinit var controller: CrossSigningSettingsController

    private val viewModel: CrossSigningSettingsViewModel by fragmentViewModel()

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentGenericRecyclerBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views.genericRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        views.genericRecyclerView.adapter = controller.adapter
    }

    override fun onResume() {
        super.onResume()
        // Set in onResume rather than once, so the activity title is restored each time this
        // fragment comes back to the front.
        activity?.setTitle(R.string.encryption_information_cross_signing_state)
    }

    override fun onDestroyView() {
        // The adapter is detached before the view goes, so the recycler being destroyed is no
        // longer held through the controller's adapter.
        views.genericRecyclerView.adapter = null
        super.onDestroyView()
    }

    override fun invalidate() = withState(viewModel) { state ->
        controller.setData(state)
    }
}
