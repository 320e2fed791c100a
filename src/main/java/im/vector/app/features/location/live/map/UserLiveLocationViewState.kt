package im.vector.app.features.location.live.map

import im.vector.app.features.location.LocationData
import org.gallarel.android.sdk.api.util.MatrixItem

/**
 * A user sharing their live location, as the live location map shows them: where they last were (at
 * [locationTimestampMillis]), until when they share, and whether it is the signed-in user, who may stop sharing.
 */
data class UserLiveLocationViewState(
        val matrixItem: MatrixItem,
        val locationData: LocationData,
        val endOfLiveTimestampMillis: Long?,
        val locationTimestampMillis: Long?,
        val showStopSharingButton: Boolean
)
