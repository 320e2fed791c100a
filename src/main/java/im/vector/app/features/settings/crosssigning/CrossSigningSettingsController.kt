/*
 * Turns the cross-signing view state into one info row. The checks run from least to most set up,
 * so the first condition that fails picks both the text and the icon.
 */
package im.vector.app.features.settings.crosssigning

import com.airbnb.epoxy.TypedEpoxyController
import com.fenlavel.chat.R
import im.vector.app.core.resources.ColorProvider
import im.vector.app.core.resources.StringProvider
import im.vector.app.core.utils.DimensionConverter
import im.vector.app.features.discovery.SettingsInfoItem_

/**
 * One line telling the cross-signing state, with a shield when this session trusts the account's keys and a
 * warning when it does not.
 */
class CrossSigningSettingsController(
        private val stringProvider: StringProvider,
        private val colorProvider: ColorProvider,
        private val dimensionConverter: DimensionConverter
) : TypedEpoxyController<CrossSigningSettingsViewState>() {

    override fun buildModels(data: CrossSigningSettingsViewState?) {
        data ?: return
        // The order of these branches matters. Keys that are not set up get no icon (0), and
        // untrusted keys get a warning. Trusted keys get the shield, and the wording says complete
        // only when this session can sign and knows every private key. For example, trusted keys
        // that can sign but lack one private key fall to the plain trusted text.
        val (textRes, drawable) = when {
            !data.xSigningIsEnableInAccount -> R.string.encryption_information_cross_signing_state_not_set_up to 0
            !data.xSigningKeysAreTrusted -> R.string.encryption_information_cross_signing_state_not_trusted to R.drawable.ic_shield_warning
            data.xSigningKeyCanSign && data.allPrivateKeysKnown ->
                R.string.encryption_information_cross_signing_state_complete to R.drawable.ic_crypto_shield
            else -> R.string.encryption_information_cross_signing_state_trusted to R.drawable.ic_crypto_shield
        }
        SettingsInfoItem_()
                .id("xSigningState")
                .helperText(stringProvider.getString(textRes))
                .compoundDrawable(drawable)
                .showCompoundDrawable(drawable != 0)
                .addTo(this)
    }
}
