package im.vector.app.features.home.room.detail.search

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The room whose messages the search screen searches.
 */
@Parcelize
data class SearchArgs(val roomId: String) : Parcelable
