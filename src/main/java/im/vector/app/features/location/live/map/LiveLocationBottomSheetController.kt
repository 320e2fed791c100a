/*
 * Builds the rows under the live location map from the view state's users, one
 * LiveLocationUserItem per user keyed by the user's id. Each row gets a formatted "live until"
 * text, the time of the user's last place, the clock used to age that time, and whether the stop
 * button shows. A stop tap on any row goes to the single callback that the fragment sets.
 */
package im.vector.app.features.location.live.map

import app.time.Clock
import com.airbnb.epoxy.TypedEpoxyController
import com.fenlavel.chat.R
import im.vector.app.core.date.DateFormatKind
import im.vector.app.core.date.DateFormatter
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.home.AvatarRenderer

/**
 * The list of users under the live location map: each with until when they share and when their place came.
 */
class LiveLocationBottomSheetController(
        private val avatarRenderer: AvatarRenderer,
        private val vectorDateFormatter: DateFormatter,
        private val stringProvider: StringProvider,
        private val clock: Clock
) : TypedEpoxyController<List<UserLiveLocationViewState>>() {

    interface Callback {
        fun onStopSharingClicked()
    }

    var callback: Callback? = null

    override fun buildModels(userLocations: List<UserLiveLocationViewState>?) {
        // A null list builds no rows. The matrix id is the row id, so Epoxy keeps a row's identity
        // across updates while the same user keeps sharing.
        userLocations.orEmpty().forEach { userLocation ->
            LiveLocationUserItem_()
                    .id(userLocation.matrixItem.id)
                    .matrixItem(userLocation.matrixItem)
                    .avatarRenderer(avatarRenderer)
                    .remainingTime(userLocation.endOfLiveTimestampMillis?.let {
                        // A share with no end time gets null, which clears the row's
                        // remaining-time text. Otherwise the end timestamp is formatted as a
                        // simple message time and put into the "live until" string.
                        stringProvider.getString(R.string.location_share_live_until, vectorDateFormatter.format(it, DateFormatKind.MESSAGE_SIMPLE))
                    })
                    .locationUpdateTimeMillis(userLocation.locationTimestampMillis)
                    .showStopSharingButton(userLocation.showStopSharingButton)
                    .stringProvider(stringProvider)
                    .clock(clock)
                    .callback(object : LiveLocationUserItem.Callback {
                        override fun onStopSharingClicked() {
                            // The callback is read at tap time, so a tap after the fragment clears
                            // it does nothing.
                            callback?.onStopSharingClicked()
                        }
                    })
                    .addTo(this)
        }
    }
}
