package favorites

import com.fenlavel.bridge.Bridge
import org.gallarel.android.sdk.api.util.MatrixItem

/**
 * An invite in the room list's invites section: the room the user is invited to, and on which network.
 */
data class EntryItem(
        /** The invited room's item (a room summary gives a room item). */
        val room: MatrixItem,
        val name: String,
        val bridge: Bridge,
        val avatarUrl: String?,
        val userIdMatrix: String?
)
