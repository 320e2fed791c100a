/*
 * Lists what the space-creation steps send to CreateSpaceViewModel: field edits, choices, the Next
 * of each step, and back. Fields that repeat carry the index of the edited field next to its new
 * text.
 */
package im.vector.app.features.spaces.create

import android.net.Uri
import im.vector.app.core.platform.VectorViewModelAction

sealed interface CreateSpaceAction : VectorViewModelAction {
    data class SetRoomType(val type: SpaceType) : CreateSpaceAction
    data class NameChanged(val name: String) : CreateSpaceAction
    data class TopicChanged(val topic: String) : CreateSpaceAction
    data class SpaceAliasChanged(val aliasLocalPart: String) : CreateSpaceAction
    /**
     * The URI is null when the image helper reports none; it is passed on as is.
     */
    data class SetAvatar(val uri: Uri?) : CreateSpaceAction
    /**
     * index is the position of the edited room-name field in the step's list, as reported by its
     * controller.
     */
    data class DefaultRoomNameChanged(val index: Int, val name: String) : CreateSpaceAction
    data class SetSpaceTopology(val topology: SpaceTopology) : CreateSpaceAction
    /**
     * index is the position of the edited email field, as reported by the invitations controller.
     */
    data class EmailInviteChanged(val index: Int, val email: String) : CreateSpaceAction
    object OnBackPressed : CreateSpaceAction
    object NextFromDetails : CreateSpaceAction
    object NextFromDefaultRooms : CreateSpaceAction
    object NextFrom3PidInvites : CreateSpaceAction
}
