/*
 * Picks the rows for the request step from the shared verification state and routes each click to
 * the listener through one helper. A pending cancel takes priority over everything else. Otherwise
 * pendingRequest decides the rows: loading shows a spinner, failed shows a retry row, and loaded
 * shows either accept and refuse rows or a wait. Any other state shows the start rows. Several
 * rows share one listener call, so the listener tells them apart by state, not by row.
 */
package im.vector.app.features.crypto.verification.request

import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.fenlavel.chat.R
import im.vector.app.core.resources.ColorProvider
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.crypto.verification.VerificationBottomSheetViewState
import im.vector.app.features.crypto.verification.epoxy.BottomSheetVerificationActionItem_
import im.vector.app.features.crypto.verification.epoxy.BottomSheetVerificationWaitingItem_

/**
 * The rows of a verification request: the button to make it (and for the user's own session, to use the secret
 * storage instead, or skip), the choice to accept or decline one that came in, the wait for the other side, or the
 * confirmation of skipping.
 */
class VerificationRequestController(
        private val stringProvider: StringProvider,
        private val colorProvider: ColorProvider
) : TypedEpoxyController<VerificationBottomSheetViewState>() {

    interface Listener {
        /** Makes the request, or accepts the one that came in. */
        fun onClickOnVerificationStart()
        /**
         * Called by the not_me row, which is shown only for the user's own session.
         */
        fun onClickOnWasNotMe()
        /**
         * Called both by decline on another user's incoming request and by skip on the user's own
         * session.
         */
        fun onClickSkip()

        /** Confirms skipping the verification. */
        fun onClickDismiss()
        fun onClickRecoverFromPassphrase()
    }

    var listener: Listener? = null

    override fun buildModels(data: VerificationBottomSheetViewState?) {
        data ?: return
        val host = this
        val primary = colorProvider.resolveColor(null, com.google.android.material.R.attr.colorPrimary)
        val error = colorProvider.resolveColor(null, com.google.android.material.R.attr.colorError)
        // Example: userWantsToCancel true with a loaded incoming request still builds only the
        // skip_confirm row, because the early return keeps the request rows out.
        if (data.userWantsToCancel) {
            action("skip_confirm", stringProvider.getString(R.string.verification_skip_confirm), error) { host.listener?.onClickDismiss() }
            return
        }
        when (val request = data.pendingRequest) {
            is Success -> if (request().isIncoming && !request().isReady) {
                action("accept", stringProvider.getString(R.string.verification_request_accept), primary) { host.listener?.onClickOnVerificationStart() }
                if (data.isMe) {
                    action("not_me", stringProvider.getString(R.string.verification_request_not_me), error) { host.listener?.onClickOnWasNotMe() }
                } else {
                    action("decline", stringProvider.getString(R.string.verification_request_decline), error) { host.listener?.onClickSkip() }
                }
            } else {
                BottomSheetVerificationWaitingItem_()
                        .id("waiting")
                        .title(stringProvider.getString(R.string.verification_request_waiting))
                        .addTo(this)
            }
            is Loading -> BottomSheetVerificationWaitingItem_()
                    .id("sending")
                    .title(stringProvider.getString(R.string.verification_request_sending))
                    .addTo(this)
            is Fail -> action("retry", stringProvider.getString(R.string.verification_request_failed), error) { host.listener?.onClickOnVerificationStart() }
            else -> {
                action(
                        "start",
                        stringProvider.getString(if (data.isMe) R.string.verification_request_start_session else R.string.verification_request_start),
                        primary
                ) { host.listener?.onClickOnVerificationStart() }
                if (data.isMe && data.quadSContainsSecrets) {
                    action("passphrase", stringProvider.getString(R.string.verification_request_use_passphrase), primary) {
                        host.listener?.onClickRecoverFromPassphrase()
                    }
                }
                if (data.isMe) {
                    action("skip", stringProvider.getString(R.string.verification_skip), error) { host.listener?.onClickSkip() }
                }
            }
        }
    }

    /**
     * Adds one clickable row. Epoxy tells rows apart by id, so each caller passes its own literal.
     */
    private fun action(id: String, title: String, color: Int, onClick: () -> Unit) {
        BottomSheetVerificationActionItem_()
                .id(id)
                .title(title)
                .titleColor(color)
                .listener { onClick() }
                .addTo(this)
    }
}
