package im.vector.app.features.home.room.detail.timeline.format

import android.content.Context
import javax.inject.Inject

/**
 * Formats the details line (size, duration) that the message actions sheet shows under a media event.
 */
class EventDetailsFormatter @Inject constructor(
        private val context: Context
)
