package im.vector.app.features.location

import android.graphics.drawable.Drawable
import com.airbnb.mvrx.MavericksState

/**
 * The state of the location sharing screen: the room the location goes to, the user's last known place and the pin
 * drawn on it.
 */
data class LocationSharingViewState(
        val roomId: String,
        val lastKnownUserLocation: LocationData? = null,
        val locationTargetDrawable: Drawable? = null
) : MavericksState {

    constructor(args: LocationSharingArgs) : this(roomId = args.roomId)
}
