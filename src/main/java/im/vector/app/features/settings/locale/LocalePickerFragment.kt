/*
 * The language picker screen. It puts the controller's adapter in the recycler, forwards row
 * clicks to the view model as SelectLocale, and hands every new state to the controller. When the
 * view model reports a change of language, it recreates the host activity so its screens are drawn
 * again.
 */
package im.vector.app.features.settings.locale

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FragmentGenericRecyclerBinding
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.fenlavel.chat.R
import java.util.Locale
import javax.inject.Inject

/**
 * The settings screen where the user chooses the app's language.
 */
class LocalePickerFragment : Hilt_LocalePickerFragment<FragmentGenericRecyclerBinding>(), LocalePickerController.Listener {

    @Inject lateinit var controller: LocalePickerController

    private val viewModel: LocalePickerViewModel by fragmentViewModel()

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentGenericRecyclerBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views.genericRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        views.genericRecyclerView.adapter = controller.adapter
        // The listener and adapter set here are cleared in onDestroyView, so they live only as
        // long as the view.
        controller.listener = this
        viewModel.observeViewEvents {
            when (it) {
                // Recreating the activity rebuilds its views, so their strings are loaded again.
                LocalePickerViewEvents.RestartActivity -> requireActivity().recreate()
            }
        }
    }

    override fun onDestroyView() {
        // The controller is a field of the fragment and outlives its view; clearing both links
        // stops it and the adapter from holding the destroyed recycler or this fragment.
        views.genericRecyclerView.adapter = null
        controller.listener = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, so coming back to this screen restores its title after another
        // screen changed it.
        requireActivity().setTitle(R.string.settings_interface_language)
    }

    override fun onLocaleClicked(locale: Locale) {
        viewModel.handle(LocalePickerAction.SelectLocale(locale))
    }

    /**
     * Mavericks calls this on each state change; setData makes the controller rebuild its rows
     * from that state.
     */
    override fun invalidate() = withState(viewModel) { state ->
        controller.setData(state)
    }
}
