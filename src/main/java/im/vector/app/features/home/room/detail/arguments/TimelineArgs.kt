package im.vector.app.features.home.room.detail.arguments

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The room a timeline screen shows; travels in the room screen's intent and as its fragment's arguments.
 */
@Parcelize
data class TimelineArgs(val roomId: String) : Parcelable
