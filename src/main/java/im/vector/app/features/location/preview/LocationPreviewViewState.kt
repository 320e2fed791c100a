package im.vector.app.features.location.preview

import android.graphics.drawable.Drawable
import com.airbnb.mvrx.MavericksState
import im.vector.app.features.location.LocationData
import im.vector.app.features.location.LocationSharingArgs

/**
 * The state of the location preview: the room and the shared place, with the pin of the user whose place it is
 * (the plain pin for a pinned place).
 */
data class LocationPreviewViewState(
        val roomId: String,
        val location: LocationData?,
        val locationOwnerId: String? = null,
        val pinDrawable: Drawable? = null
) : MavericksState {

    constructor(args: LocationSharingArgs) : this(roomId = args.roomId, location = args.initialLocationData, locationOwnerId = args.locationOwnerId)
}
