/*
 * Shows the self-verification request screen and turns its clicks into calls on a verification
 * view model shared with the parent fragment. The bottom bar is bound from the current view model
 * state once in onViewCreated and again on each invalidate. Because of this, the bar follows state
 * changes such as whether secret storage holds secrets. The request controller listener methods
 * map to view model actions or direct view model calls.
 */
package com.fenlavel.verification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBindings
import com.airbnb.mvrx.parentFragmentViewModel
import com.airbnb.mvrx.withState
import com.fenlavel.chat.databinding.BottomLayoutBinding
import com.fenlavel.chat.databinding.FragmentSelfVerificationBinding
import com.fenlavel.chat.R
import com.fenlavel.ui.BottomLayoutHelper
import im.vector.app.core.platform.VectorBaseFragment
import im.vector.app.features.crypto.verification.VerificationAction
import im.vector.app.features.crypto.verification.VerificationBottomSheetViewModel
import im.vector.app.features.crypto.verification.VerificationBottomSheetViewState
import im.vector.app.features.crypto.verification.request.VerificationRequestController

class SelfVerificationRequestFragment :
    VectorBaseFragment<FragmentSelfVerificationBinding>(),
    VerificationRequestController.Listener {

    /**
     * The view model comes from the parent fragment through Mavericks, so this screen and its
     * parent act on the same verification state.
     */
    val viewModel: VerificationBottomSheetViewModel by parentFragmentViewModel()

    /**
     * The binding is built by hand. A missing bottom layout view throws a NullPointerException
     * naming that resource instead of returning a partial binding.
     */
    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSelfVerificationBinding {
        val view = inflater.inflate(R.layout.beeper_self_verification_fragment, container, false)
        val bottomLayoutView = ViewBindings.findChildViewById<View>(view, R.id.selfVerificationBottomLayout)
        if (bottomLayoutView == null) {
            val resourceName = view.resources.getResourceName(R.id.selfVerificationBottomLayout)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val bottomLayout = BottomLayoutBinding.bind(bottomLayoutView)
        return FragmentSelfVerificationBinding(view as FrameLayout, bottomLayout)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        withState(viewModel) { setupBottomArea(it) }
    }

    /**
     * invalidate is the Mavericks hook for state updates. Rebinding here keeps the bar's callbacks
     * and secrets flag in step with the latest state.
     */
    override fun invalidate() {
        withState(viewModel) { setupBottomArea(it) }
    }

    /**
     * This does nothing when the state has no other user item or that item has no id. Otherwise it
     * asks for a DM-based verification request in the state's room.
     */
    override fun onClickOnVerificationStart() {
        withState(viewModel) { state ->
            state.otherUserMxItem?.id?.let { otherUserId ->
                viewModel.handle(VerificationAction.RequestVerificationByDM(otherUserId, state.roomId))
            }
        }
    }

    override fun onClickOnWasNotMe() {
        viewModel.itWasNotMe()
    }

    /**
     * Skip only goes through queryCancel on the view model, while dismiss sends SkipVerification
     * directly.
     */
    override fun onClickSkip() {
        viewModel.queryCancel()
    }

    override fun onClickDismiss() {
        viewModel.handle(VerificationAction.SkipVerification)
    }

    override fun onClickRecoverFromPassphrase() {
        viewModel.handle(VerificationAction.VerifyFromPassphrase)
    }

    /**
     * The first callback reuses the passphrase recovery path, and the second sends Troubleshoot
     * with true. The secrets flag is passed straight from state, with no default applied here.
     */
    private fun setupBottomArea(state: VerificationBottomSheetViewState) {
        BottomLayoutHelper.bind(
            views.selfVerificationBottomLayout,
            R.string.beeper_verify_login_open_desktop_title,
            { onClickRecoverFromPassphrase() },
            { viewModel.handle(VerificationAction.Troubleshoot(true)) },
            state.quadSContainsSecrets
        )
    }
}
