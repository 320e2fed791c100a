/*
 * Shows the text size list and passes each change to the view model. The view model saves the
 * change and asks for the activity to be recreated so the new size takes effect. Each state change
 * rebuilds the list.
 */
package im.vector.app.features.settings.font

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FragmentGenericRecyclerBinding
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.fenlavel.chat.R
import im.vector.app.features.settings.FontScaleValue
import javax.inject.Inject

/**
 * The list of text sizes; a change is applied at once and the screen drawn again with it.
 */
class FontScaleSettingFragment : Hilt_FontScaleSettingFragment<FragmentGenericRecyclerBinding>(), FontScaleSettingController.Callback {

    @Inject lateinit var fontListController: FontScaleSettingController

    private val viewModel: FontScaleSettingViewModel by fragmentViewModel()

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentGenericRecyclerBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views.genericRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        views.genericRecyclerView.adapter = fontListController.adapter
        // Set here and cleared in onDestroyView, so controller clicks reach the fragment only
        // while it has a view.
        fontListController.callback = this
        viewModel.observeViewEvents {
            when (it) {
                // Recreating redraws every view with the configuration the view model just
                // applied.
                FontScaleSettingViewEvents.RestartActivity -> requireActivity().recreate()
            }
        }
    }

    override fun onDestroyView() {
        views.genericRecyclerView.adapter = null
        fontListController.callback = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        requireActivity().setTitle(R.string.settings_text_size)
    }

    /**
     * The controller's callbacks become actions, so only the view model writes preferences.
     */
    override fun onUseSystemSettingChanged(useSystemSettings: Boolean) {
        viewModel.handle(FontScaleSettingAction.UseSystemSettingChangedAction(useSystemSettings))
    }

    override fun onFontScaleChanged(fontScale: FontScaleValue) {
        viewModel.handle(FontScaleSettingAction.FontScaleChangedAction(fontScale))
    }

    /**
     * setData rebuilds the models from the whole state.
     */
    override fun invalidate() = withState(viewModel) { state ->
        fontListController.setData(state)
    }
}
