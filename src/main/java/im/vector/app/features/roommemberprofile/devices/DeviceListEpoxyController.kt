/*
 * Turns the device list state into rows: an error row on Fail, one row per device on Success, and
 * a loading row for any other state, including a Loading that still carries the previous list.
 * Tapping a device row reports the device to interactionListener, which the list fragment sets
 * while its view exists.
 */
package im.vector.app.features.roommemberprofile.devices

import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Success
import com.fenlavel.chat.R
import im.vector.app.core.resources.ColorProvider
import im.vector.app.core.resources.StringProvider
import im.vector.app.core.utils.DimensionConverter
import im.vector.app.features.crypto.verification.epoxy.BottomSheetVerificationActionItem_
import im.vector.app.features.settings.VectorPreferences
import org.gallarel.android.sdk.api.session.crypto.model.CryptoDeviceInfo

/**
 * The rows of a user's device list: one per device, its name over its id, with a shield coloured by its trust.
 */
class DeviceListEpoxyController(
        private val stringProvider: StringProvider,
        private val colorProvider: ColorProvider,
        private val dimensionConverter: DimensionConverter,
        private val vectorPreferences: VectorPreferences
) : TypedEpoxyController<DeviceListViewState>() {

    interface InteractionListener {
        fun onDeviceSelected(device: CryptoDeviceInfo)
    }

    /**
     * When this is null, taps are ignored; it is read when a row is tapped, not when the row is
     * built.
     */
    var interactionListener: InteractionListener? = null

    override fun buildModels(data: DeviceListViewState?) {
        // Nothing is built before setData gives a state.
        data ?: return
        // Row lambdas reach the controller through host, so the listener is looked up at tap time.
        val host = this
        // sortedBy on a Boolean puts false first, so unverified devices lead: devices A (verified)
        // and B (not) show as B, A. Each device row uses its deviceId as its Epoxy id.
        when (val devices = data.cryptoDevices) {
            is Fail -> BottomSheetVerificationActionItem_()
                    .id("error")
                    .title(stringProvider.getString(R.string.crypto_devices_error))
                    .titleColor(colorProvider.resolveColor(null, com.google.android.material.R.attr.colorError))
                    .addTo(this)
            is Success -> devices().sortedBy { it.isVerified }.forEach { device ->
                BottomSheetVerificationActionItem_()
                        .id(device.deviceId)
                        .title(device.displayName ?: device.deviceId)
                        // The id is the one way to tell apart devices of the same name; developers also see the key.
                        .subTitle(if (vectorPreferences.developerMode()) "${device.deviceId} ${device.fingerprint().orEmpty()}" else device.deviceId)
                        .titleColor(colorProvider.resolveColor(null, com.google.android.material.R.attr.colorOnSurface))
                        .iconRes(R.drawable.ic_crypto_shield)
                        .iconColor(host.shieldColor(device))
                        .listener { host.interactionListener?.onDeviceSelected(device) }
                        .addTo(this)
            }
            else -> BottomSheetVerificationActionItem_()
                    .id("loading")
                    .title(stringProvider.getString(R.string.crypto_devices_loading))
                    .titleColor(colorProvider.resolveColor(null, com.google.android.material.R.attr.colorOnSurface))
                    .addTo(this)
        }
    }

    /**
     * Primary colour for a verified device, error colour otherwise; the details page colours its
     * shield by the same rule.
     */
    private fun shieldColor(device: CryptoDeviceInfo) = colorProvider.resolveColor(null, 
            if (device.isVerified) com.google.android.material.R.attr.colorPrimary else com.google.android.material.R.attr.colorError
    )
}
