/*
 * These are the inputs the share screen sends its view model: the content received, the room
 * search text, and the room picked.
 */
package im.vector.app.features.share

import im.vector.app.core.platform.VectorViewModelAction
import org.gallarel.android.sdk.api.session.room.model.RoomSummary

sealed class IncomingShareAction : VectorViewModelAction {
    data class UpdateSharedData(val sharedData: SharedData) : IncomingShareAction()
    data class FilterWith(val filter: String) : IncomingShareAction()
    data class ShareToRoom(val roomSummary: RoomSummary) : IncomingShareAction()
}
