package favorites

import com.fenlavel.bridge.Bridge
import org.gallarel.android.sdk.api.util.MatrixItem

/**
 * An invite in the room list's invites section: who invited the user, and on which network.
 */
data class EntryItem(
        val matrixItem: MatrixItem.UserItem,
        val name: String,
        val bridge: Bridge?,
        val avatarUrl: String?,
        val userIdMatrix: String?
)
