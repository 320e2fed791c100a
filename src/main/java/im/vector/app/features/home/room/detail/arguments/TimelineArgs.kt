package im.vector.app.features.home.room.detail.arguments

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The room a timeline screen shows, and the event to show in it ([eventId], a link's); travels in the room screen's
 * intent and as its fragment's arguments.
 */
@Parcelize
data class TimelineArgs(val roomId: String, val eventId: String? = null) : Parcelable
