/*
 * Carries the session id into the sheet's view state through Mavericks.
 */
package im.vector.app.features.settings.devices

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeviceVerificationInfoArgs(
        val deviceId: String
) : Parcelable
