/*
 * Builds the sessions list from DevicesViewState. Once devices load, they split into the session
 * in use and the rest, and each group gets a titled section only when it is non-empty. Loading and
 * failure each show a single info row. Every device row gets the same trust inputs, taken from the
 * current session's cross-signing info.
 */
package im.vector.app.features.settings.devices

import app.errors.ErrorDescriber
import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Success
import com.fenlavel.chat.R
import im.vector.app.core.date.DateFormatter
import im.vector.app.core.resources.ColorProvider
import im.vector.app.core.resources.StringProvider
import im.vector.app.core.utils.DimensionConverter
import im.vector.app.features.discovery.SettingsInfoItem_
import im.vector.app.features.discovery.SettingsSectionTitleItem_
import im.vector.app.features.settings.VectorPreferences
import org.gallarel.android.sdk.api.session.crypto.model.CryptoDeviceInfo
import org.gallarel.android.sdk.api.session.crypto.model.DeviceInfo

/**
 * This session under its own title, then the account's other sessions; in developer mode each row also shows the
 * session's id. A tapped row goes to [callback].
 */
class DevicesController(
        private val errorFormatter: ErrorDescriber,
        private val stringProvider: StringProvider,
        private val colorProvider: ColorProvider,
        private val dateFormatter: DateFormatter,
        private val dimensionConverter: DimensionConverter,
        private val vectorPreferences: VectorPreferences
) : TypedEpoxyController<DevicesViewState>() {

    interface Callback {
        fun onDeviceClicked(deviceInfo: DeviceInfo)
    }

    var callback: Callback? = null

    override fun buildModels(data: DevicesViewState?) {
        data ?: return
        when (val devices = data.devices) {
            is Success -> {
                // partition keeps list order, so the others stay in the name order the view model
                // sorted them into.
                val (current, others) = devices().partition { it.deviceId == data.myDeviceId }
                section("current", R.string.devices_current_device, current, data)
                section("others", R.string.devices_other_devices, others, data)
            }
            is Fail -> info("error", errorFormatter.describe(devices.error))
            else -> info("loading", stringProvider.getString(R.string.crypto_devices_loading))
        }
    }

    private fun section(id: String, titleRes: Int, devices: List<CryptoDeviceInfo>, data: DevicesViewState) {
        // An empty group gets no title either, for example when the session in use is absent from
        // the store's list.
        if (devices.isEmpty()) return
        val host = this
        // When this is null, every row falls back to legacy mode and cross-signed trust never
        // counts.
        val crossSigningInfo = data.currentSessionCrossSigningInfo
        SettingsSectionTitleItem_().id(id).titleResId(titleRes).addTo(this)
        // One DeviceInfo per row is shared by the row and its click, so a tap reports the same id
        // and name that were shown.
        devices.forEach { device ->
            val deviceInfo = DeviceInfo(device.deviceId, device.displayName)
            // Every row shows a shield (e2eCapable is true). Legacy mode applies unless
            // cross-signing is set up, and cross-signed trust counts only when this session is
            // verified. For example, initialized but unverified info gives legacyMode false and
            // trustedSession false, so every row shows as not trusted.
            DeviceItem_()
                    .id(device.deviceId)
                    .deviceInfo(deviceInfo)
                    .currentDevice(device.deviceId == data.myDeviceId)
                    .detailedMode(vectorPreferences.developerMode())
                    .trusted(device.trustLevel)
                    .e2eCapable(true)
                    .legacyMode(crossSigningInfo?.isCrossSigningInitialized != true)
                    .trustedSession(crossSigningInfo?.isCrossSigningVerified == true)
                    .colorProvider(colorProvider)
                    .dimensionConverter(dimensionConverter)
                    .itemClickAction { host.callback?.onDeviceClicked(deviceInfo) }
                    .addTo(this)
        }
    }

    private fun info(id: String, text: String) {
        SettingsInfoItem_().id(id).helperText(text).addTo(this)
    }
}
