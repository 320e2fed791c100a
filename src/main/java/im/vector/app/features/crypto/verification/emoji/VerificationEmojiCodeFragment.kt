/*
 * Lists the emoji controller's rows and, on each invalidate, pushes the state of this fragment's
 * own view model into it. The two buttons become SasMatch and SasDoNotMatch actions on that view
 * model. The listener and the adapter are attached when the view is created and detached before it
 * is destroyed.
 */
package im.vector.app.features.crypto.verification.emoji

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.BottomSheetVerificationChildFragmentBinding
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState

/**
 * The verification sheet's step comparing emojis with the other device.
 */
class VerificationEmojiCodeFragment : Hilt_VerificationEmojiCodeFragment<BottomSheetVerificationChildFragmentBinding>(),
        VerificationEmojiCodeController.Listener {

    /**
     * Filled by injection when the fragment attaches; reading it before then throws.
     */
    lateinit var controller: VerificationEmojiCodeController

    /**
     * Scoped to this fragment; Mavericks builds its initial state from the fragment's
     * VerificationArgs through the state's secondary constructor.
     */
    private val viewModel: VerificationEmojiCodeViewModel by fragmentViewModel()

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) =
            BottomSheetVerificationChildFragmentBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        controller.listener = this
        views.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        views.recyclerView.adapter = controller.adapter
    }

    override fun onDestroyView() {
        // The adapter is cleared and the listener dropped before super, so the injected controller
        // keeps no old views and sends no taps to this fragment after its view is gone.
        views.recyclerView.adapter = null
        controller.listener = null
        super.onDestroyView()
    }

    /**
     * Each state change rebuilds the rows from the full emoji state.
     */
    override fun invalidate() = withState(viewModel) { state ->
        controller.setData(state)
    }

    override fun onTapSasMatch() = viewModel.handle(VerificationEmojiCodeAction.SasMatch)

    override fun onTapSasDoesNotMatch() = viewModel.handle(VerificationEmojiCodeAction.SasDoNotMatch)
}
