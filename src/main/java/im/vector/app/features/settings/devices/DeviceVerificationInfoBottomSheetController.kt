/*
 * Builds the session sheet's rows from its view state. While the lookup is loading or has failed,
 * a single status row is shown. On success the sheet shows a shield and rows for name and trust,
 * then action rows that depend on trust and on whether this is the session in use. Action rows
 * report taps through callback, read when tapped, so a cleared callback makes them inert.
 */
package im.vector.app.features.settings.devices

import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Success
import com.fenlavel.chat.R
import im.vector.app.core.resources.ColorProvider
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.crypto.verification.epoxy.BottomSheetVerificationActionItem_
import im.vector.app.features.crypto.verification.epoxy.BottomSheetVerificationBigImageItem_
import org.gallarel.android.sdk.api.session.crypto.model.RoomEncryptionTrustLevel

/**
 * The rows of a session's info sheet: its shield, its name and id, its trust, and the actions to verify another
 * session, by hand or by emoji with it, while it is not trusted.
 */
class DeviceVerificationInfoBottomSheetController(
        private val stringProvider: StringProvider,
        private val colorProvider: ColorProvider
) : TypedEpoxyController<DeviceVerificationInfoBottomSheetViewState>() {

    interface Callback {
        fun onVerifyManually()
        fun onVerifyBySas()
        fun onSignOut()
    }

    /**
     * Set by the hosting sheet when its view is created and cleared when the view is destroyed.
     */
    var callback: Callback? = null

    override fun buildModels(data: DeviceVerificationInfoBottomSheetViewState?) {
        data ?: return
        // Captured by the tap listeners, so each tap reaches the callback current at tap time
        // rather than at build time.
        val host = this
        // The neutral title color, resolved once per build and shared by every non-action row.
        val onSurface = colorProvider.resolveColor(null, com.google.android.material.R.attr.colorOnSurface)
        when (val cryptoDeviceInfo = data.cryptoDeviceInfo) {
            is Success -> {
                // Success can still hold null, meaning the store knew no session with this id.
                // That case gives the warning shield, the raw id as the title, and no verify rows.
                val device = cryptoDeviceInfo()
                BottomSheetVerificationBigImageItem_()
                        .id("shield")
                        .roomEncryptionTrustLevel(if (device?.isVerified == true) RoomEncryptionTrustLevel.Trusted else RoomEncryptionTrustLevel.Warning)
                        .addTo(this)
                BottomSheetVerificationActionItem_()
                        .id("device")
                        .title(device?.displayName ?: data.deviceId)
                        .subTitle(data.deviceId)
                        .titleColor(onSurface)
                        .addTo(this)
                // The trust text comes from the same isVerified check as the shield, so the two
                // always agree.
                BottomSheetVerificationActionItem_()
                        .id("trust")
                        .title(stringProvider.getString(if (device?.isVerified == true) R.string.crypto_device_trusted else R.string.crypto_device_not_trusted))
                        .subTitle(if (data.isCurrentDevice) stringProvider.getString(R.string.crypto_device_current_session) else null)
                        .titleColor(onSurface)
                        .addTo(this)
                // The session in use cannot vouch for itself; an unknown one has no keys to check.
                if (device != null && !device.isVerified && !data.isCurrentDevice) {
                    // Placed just above the manual-verify row, so the key to compare is on screen
                    // when that row is tapped.
                    BottomSheetVerificationActionItem_()
                            .id("fingerprint")
                            .title(stringProvider.getString(R.string.crypto_device_fingerprint))
                            .subTitle(device.fingerprint())
                            .titleColor(onSurface)
                            .addTo(this)
                    BottomSheetVerificationActionItem_()
                            .id("verify")
                            .title(stringProvider.getString(R.string.crypto_device_verify_manually))
                            .titleColor(colorProvider.resolveColor(null, com.google.android.material.R.attr.colorPrimary))
                            .listener { host.callback?.onVerifyManually() }
                            .addTo(this)
                    // The emoji path starts from the sheet's deviceId in the fragment, not from
                    // the looked-up device.
                    BottomSheetVerificationActionItem_()
                            .id("verify_sas")
                            .title(stringProvider.getString(R.string.crypto_device_verify_by_emoji))
                            .titleColor(colorProvider.resolveColor(null, com.google.android.material.R.attr.colorPrimary))
                            .listener { host.callback?.onVerifyBySas() }
                            .addTo(this)
                }
                // Sign-out is offered for every other session, trusted or not, and even one the
                // store did not know. It is never offered for the session in use.
                if (!data.isCurrentDevice) {
                    BottomSheetVerificationActionItem_()
                            .id("sign_out")
                            .title(stringProvider.getString(R.string.crypto_device_sign_out))
                            .titleColor(colorProvider.resolveColor(null, com.google.android.material.R.attr.colorError))
                            .listener { host.callback?.onSignOut() }
                            .addTo(this)
                }
            }
            is Fail -> BottomSheetVerificationActionItem_()
                    .id("error")
                    .title(stringProvider.getString(R.string.crypto_devices_error))
                    .titleColor(colorProvider.resolveColor(null, com.google.android.material.R.attr.colorError))
                    .addTo(this)
            else -> BottomSheetVerificationActionItem_()
                    .id("loading")
                    .title(stringProvider.getString(R.string.crypto_devices_loading))
                    .titleColor(onSurface)
                    .addTo(this)
        }
    }
}
