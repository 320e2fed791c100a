/*
 * Builds the closing rows of the verification sheet from the sheet's view state: a trusted shield,
 * a notice saying what is now verified, and a button. Each setData rebuilds all three rows, and
 * nothing is shown while the data is null. The button tap is passed on to whatever listener is set
 * at the moment of the tap.
 */
package im.vector.app.features.crypto.verification.conclusion

import com.airbnb.epoxy.TypedEpoxyController
import com.fenlavel.chat.R
import im.vector.app.core.resources.ColorProvider
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.crypto.verification.VerificationBottomSheetViewState
import im.vector.app.features.crypto.verification.epoxy.BottomSheetVerificationActionItem_
import im.vector.app.features.crypto.verification.epoxy.BottomSheetVerificationBigImageItem_
import im.vector.app.features.html.EventHtmlRenderer
import org.gallarel.android.sdk.api.session.crypto.model.RoomEncryptionTrustLevel

/**
 * The rows of a verification that went through: the trusted shield, what is now verified, and the button to close.
 */
class VerificationConclusionController(
        private val stringProvider: StringProvider,
        private val colorProvider: ColorProvider,
        private val eventHtmlRenderer: EventHtmlRenderer
) : TypedEpoxyController<VerificationBottomSheetViewState>() {

    interface Listener {
        fun onButtonTapped()
    }

    /**
     * Set by the fragment when its view is created and cleared when the view is destroyed, so it
     * can be null at any time.
     */
    var listener: Listener? = null

    override fun buildModels(data: VerificationBottomSheetViewState?) {
        data ?: return
        // The click lambda reads host.listener when the tap happens, so a listener set or cleared
        // after this build is still honoured.
        val host = this
        // Uses the other user's best name when their item is present, else the raw id; with no
        // item and otherUserId "@a:b", name is "@a:b".
        val name = data.otherUserMxItem?.getBestName() ?: data.otherUserId
        // Verifying one's own session uses the string without a name; verifying another user puts
        // that name into the text.
        val notice = if (data.isMe) {
            stringProvider.getString(R.string.verification_conclusion_session)
        } else {
            stringProvider.getString(R.string.verification_conclusion_user, name)
        }
        BottomSheetVerificationBigImageItem_()
                .id("shield")
                .roomEncryptionTrustLevel(RoomEncryptionTrustLevel.Trusted)
                .addTo(this)
        // The notice goes through the HTML renderer, and toString then drops its spans, so only
        // the rendered plain text reaches the subtitle.
        BottomSheetVerificationActionItem_()
                .id("notice")
                .title(stringProvider.getString(R.string.verification_verified))
                .subTitle(eventHtmlRenderer.render(notice).toString())
                .titleColor(colorProvider.resolveColor(null, com.google.android.material.R.attr.colorOnSurface))
                .addTo(this)
        // With no listener set, for example after the view is gone, tapping this row does nothing.
        BottomSheetVerificationActionItem_()
                .id("done")
                .title(stringProvider.getString(R.string.verification_got_it))
                .titleColor(colorProvider.resolveColor(null, com.google.android.material.R.attr.colorPrimary))
                .listener { host.listener?.onButtonTapped() }
                .addTo(this)
    }
}
