/*
 * The edits the settings screen sends to its view model: name and topic as typed, history
 * visibility as picked, the avatar image, and the save request.
 */
package im.vector.app.features.roomprofile.settings

import android.net.Uri
import im.vector.app.core.platform.VectorViewModelAction

sealed class RoomSettingsAction : VectorViewModelAction {
    data class SetRoomName(val newName: String) : RoomSettingsAction()
    data class SetRoomTopic(val newTopic: String) : RoomSettingsAction()
    data class SetRoomHistoryVisibility(val newHistoryVisibility: String) : RoomSettingsAction()
    data class SetAvatarAction(val avatarUri: Uri) : RoomSettingsAction()
    object Save : RoomSettingsAction()
}
