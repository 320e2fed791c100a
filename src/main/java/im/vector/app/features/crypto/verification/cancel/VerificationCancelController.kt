/*
 * Builds the cancelled step's two rows from the shared sheet state: a title in the error colour
 * with the request's cancel reason under it, then a "got it" row whose tap goes to the listener.
 */
package im.vector.app.features.crypto.verification.cancel

import com.airbnb.epoxy.TypedEpoxyController
import com.fenlavel.chat.R
import im.vector.app.core.resources.ColorProvider
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.crypto.verification.VerificationBottomSheetViewState
import im.vector.app.features.crypto.verification.epoxy.BottomSheetVerificationActionItem_

/**
 * The rows of a cancelled verification: why it was cancelled, and the button to close.
 */
class VerificationCancelController(
        private val stringProvider: StringProvider,
        private val colorProvider: ColorProvider
) : TypedEpoxyController<VerificationBottomSheetViewState>() {

    interface Listener {
        fun onTapGotIt()
    }

    var listener: Listener? = null

    override fun buildModels(data: VerificationBottomSheetViewState?) {
        // Null data builds no rows.
        data ?: return
        // The tap lambda reads host.listener when tapped, so once the fragment clears the listener
        // a tap does nothing.
        val host = this
        // Null when pendingRequest holds no request or the request has no cancel reason.
        val reason = data.pendingRequest.invoke()?.cancelReason
        BottomSheetVerificationActionItem_()
                .id("cancelled")
                .title(stringProvider.getString(R.string.verification_cancelled))
                .subTitle(reason)
                .titleColor(colorProvider.resolveColor(null, com.google.android.material.R.attr.colorError))
                .addTo(this)
        BottomSheetVerificationActionItem_()
                .id("gotit")
                .title(stringProvider.getString(R.string.verification_got_it))
                .titleColor(colorProvider.resolveColor(null, com.google.android.material.R.attr.colorPrimary))
                .listener { host.listener?.onTapGotIt() }
                .addTo(this)
    }
}
