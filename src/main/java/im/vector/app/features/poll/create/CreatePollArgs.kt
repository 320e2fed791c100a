package im.vector.app.features.poll.create

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The room in which the poll is created.
 */
@Parcelize
data class CreatePollArgs(val roomId: String) : Parcelable
