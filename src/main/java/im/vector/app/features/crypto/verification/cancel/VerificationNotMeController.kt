/*
 * Builds the not-me step's two rows: a title in the error colour with the notice below it, then a
 * "got it" row whose tap goes to the listener. The rows depend on nothing in the state; data is
 * only checked for null.
 */
package im.vector.app.features.crypto.verification.cancel

import com.airbnb.epoxy.TypedEpoxyController
import com.fenlavel.chat.R
import im.vector.app.core.resources.ColorProvider
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.crypto.verification.VerificationBottomSheetViewState
import im.vector.app.features.crypto.verification.epoxy.BottomSheetVerificationActionItem_
import im.vector.app.features.html.EventHtmlRenderer

/**
 * The rows shown when the user said the session asking to be verified is not theirs: what to do about it, and the
 * button to close.
 */
class VerificationNotMeController(
        private val stringProvider: StringProvider,
        private val colorProvider: ColorProvider,
        private val eventHtmlRenderer: EventHtmlRenderer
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
        // The notice string is rendered through the HTML renderer and then turned back into a
        // String with toString, so only its text, not any span styling, reaches the row.
        BottomSheetVerificationActionItem_()
                .id("notice")
                .title(stringProvider.getString(R.string.verification_not_me_title))
                .subTitle(eventHtmlRenderer.render(stringProvider.getString(R.string.verification_not_me_notice)).toString())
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
