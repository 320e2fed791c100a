/*
 * Builds the detail rows for the one device in selectedDevice, in a fixed order: trust, name,
 * signing key, identity key in developer mode, then the verify action. Tapping the verify row
 * passes the device id to interactionListener, which the details fragment sets while its view
 * exists.
 */
package im.vector.app.features.roommemberprofile.devices

import com.airbnb.epoxy.TypedEpoxyController
import com.fenlavel.chat.R
import im.vector.app.core.resources.ColorProvider
import im.vector.app.core.resources.StringProvider
import im.vector.app.core.utils.DimensionConverter
import im.vector.app.features.crypto.verification.epoxy.BottomSheetVerificationActionItem_
import im.vector.app.features.settings.VectorPreferences

/**
 * The trust details of the picked device: its trust, its name and id, its signing key (and identity key for developers), and the action to
 * verify it by hand while it is not trusted.
 */
class DeviceTrustInfoEpoxyController(
        private val stringProvider: StringProvider,
        private val colorProvider: ColorProvider,
        private val dimensionConverter: DimensionConverter,
        private val vectorPreferences: VectorPreferences
) : TypedEpoxyController<DeviceListViewState>() {

    interface InteractionListener {
        fun onVerifyManually(deviceId: String)
    }

    /**
     * When this is null, the verify row does nothing on tap; it is read at tap time through host.
     */
    var interactionListener: InteractionListener? = null

    override fun buildModels(data: DeviceListViewState?) {
        // With no device picked, no rows are built.
        val device = data?.selectedDevice ?: return
        val host = this
        val onSurface = colorProvider.resolveColor(null, com.google.android.material.R.attr.colorOnSurface)
        // The text and the shield colour both follow isVerified: the trusted text with primary
        // colour when verified, and the not trusted text with error colour otherwise.
        BottomSheetVerificationActionItem_()
                .id("trust")
                .title(stringProvider.getString(if (device.isVerified) R.string.crypto_device_trusted else R.string.crypto_device_not_trusted))
                .titleColor(onSurface)
                .iconRes(R.drawable.ic_crypto_shield)
                .iconColor(colorProvider.resolveColor(null, if (device.isVerified) com.google.android.material.R.attr.colorPrimary else com.google.android.material.R.attr.colorError))
                .addTo(this)
        // Falls back to the id for a device with no display name, so the title and subtitle then
        // both show the id.
        BottomSheetVerificationActionItem_()
                .id("device")
                .title(device.displayName ?: device.deviceId)
                .subTitle(device.deviceId)
                .titleColor(onSurface)
                .addTo(this)
        // The signing key is what the user compares with the one the device's owner sees to verify it by hand.
        BottomSheetVerificationActionItem_()
                .id("fingerprint")
                .title(stringProvider.getString(R.string.crypto_device_fingerprint))
                .subTitle(device.fingerprint())
                .titleColor(onSurface)
                .addTo(this)
        if (vectorPreferences.developerMode()) {
            BottomSheetVerificationActionItem_()
                    .id("identityKey")
                    .title(stringProvider.getString(R.string.crypto_device_identity_key))
                    .subTitle(device.identityKey())
                    .titleColor(onSurface)
                    .addTo(this)
        }
        // Shown only when the sheet allows device actions and the device is not yet verified. Once
        // ManuallyVerify has been handled and the list re-read, the fresh device is verified and
        // the row goes away.
        if (data.allowDeviceAction && !device.isVerified) {
            BottomSheetVerificationActionItem_()
                    .id("verify")
                    .title(stringProvider.getString(R.string.crypto_device_verify_manually))
                    .titleColor(colorProvider.resolveColor(null, com.google.android.material.R.attr.colorPrimary))
                    .listener { host.interactionListener?.onVerifyManually(device.deviceId) }
                    .addTo(this)
        }
    }
}
