/*
 * Turns the emoji view state into rows. While the emojis are not ready it shows a loading row; on
 * failure it shows one error row; on success it shows the emoji row, followed either by the match
 * and no-match buttons or, once the user has confirmed, by a waiting row. Taps go to the listener,
 * which the fragment sets and clears.
 */
package im.vector.app.features.crypto.verification.emoji

import app.errors.ErrorDescriber
import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Success
import com.fenlavel.chat.R
import im.vector.app.core.resources.ColorProvider
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.crypto.verification.epoxy.BottomSheetVerificationActionItem_
import im.vector.app.features.crypto.verification.epoxy.BottomSheetVerificationEmojisItem_
import im.vector.app.features.crypto.verification.epoxy.BottomSheetVerificationWaitingItem_

/**
 * The rows of the emoji comparison: the seven emojis, then the buttons to say whether they match, or the wait for
 * the other side once they do.
 */
class VerificationEmojiCodeController(
        private val stringProvider: StringProvider,
        private val colorProvider: ColorProvider,
        private val errorFormatter: ErrorDescriber
) : TypedEpoxyController<VerificationEmojiCodeViewState>() {

    interface Listener {
        fun onTapSasMatch()
        fun onTapSasDoesNotMatch()
    }

    /**
     * Set by the fragment while its view exists; the button lambdas read it at tap time through
     * host.
     */
    var listener: Listener? = null

    override fun buildModels(data: VerificationEmojiCodeViewState?) {
        data ?: return
        val host = this
        // Success shows the emojis; Fail shows one error-coloured row with the described error and
        // no buttons; Uninitialized and Loading both fall through to the loading row.
        when (val emojis = data.emojiDescription) {
            is Success -> {
                val list = emojis()
                // getOrNull puts null in missing slots, so a list of five leaves slots 5 and 6
                // blank instead of throwing; entries past the seventh are not shown.
                BottomSheetVerificationEmojisItem_()
                        .id("emojis")
                        .emojiRepresentation0(list.getOrNull(0))
                        .emojiRepresentation1(list.getOrNull(1))
                        .emojiRepresentation2(list.getOrNull(2))
                        .emojiRepresentation3(list.getOrNull(3))
                        .emojiRepresentation4(list.getOrNull(4))
                        .emojiRepresentation5(list.getOrNull(5))
                        .emojiRepresentation6(list.getOrNull(6))
                        .addTo(this)
                // The view model sets this flag on SasMatch or when the transaction is already
                // accepted, so the buttons are replaced and the user cannot answer twice.
                if (data.isWaitingFromOther) {
                    BottomSheetVerificationWaitingItem_()
                            .id("waiting")
                            .title(stringProvider.getString(R.string.verification_request_waiting))
                            .addTo(this)
                } else {
                    // Match takes the primary colour and no-match takes the error colour; each
                    // lambda looks up the current listener when tapped.
                    BottomSheetVerificationActionItem_()
                            .id("match")
                            .title(stringProvider.getString(R.string.verification_sas_match))
                            .titleColor(colorProvider.resolveColor(null, com.google.android.material.R.attr.colorPrimary))
                            .listener { host.listener?.onTapSasMatch() }
                            .addTo(this)
                    BottomSheetVerificationActionItem_()
                            .id("no_match")
                            .title(stringProvider.getString(R.string.verification_sas_do_not_match))
                            .titleColor(colorProvider.resolveColor(null, com.google.android.material.R.attr.colorError))
                            .listener { host.listener?.onTapSasDoesNotMatch() }
                            .addTo(this)
                }
            }
            is Fail -> BottomSheetVerificationActionItem_()
                    .id("error")
                    .title(errorFormatter.describe(emojis.error))
                    .titleColor(colorProvider.resolveColor(null, com.google.android.material.R.attr.colorError))
                    .addTo(this)
            else -> BottomSheetVerificationWaitingItem_()
                    .id("loading")
                    .title(stringProvider.getString(R.string.verification_sas_loading))
                    .addTo(this)
        }
    }
}
