/*
 * Lists the one-off events CreateSpaceViewModel emits to its screen: which step to show, dismiss,
 * finished with success, and the modal error and loading states.
 */
package im.vector.app.features.spaces.create

import im.vector.app.core.platform.VectorViewEvents

sealed interface CreateSpaceEvents : VectorViewEvents {
    object NavigateToDetails : CreateSpaceEvents
    object NavigateToChooseType : CreateSpaceEvents
    object NavigateToAddRooms : CreateSpaceEvents
    object NavigateToChoosePrivateType : CreateSpaceEvents
    object NavigateToAdd3Pid : CreateSpaceEvents
    object Dismiss : CreateSpaceEvents
    /**
     * The default room id and topology may be null, so the receiver has to handle each being
     * absent.
     */
    data class FinishSuccess(val spaceId: String, val defaultRoomId: String?, val topology: SpaceTopology?) : CreateSpaceEvents
    data class ShowModalError(val errorMessage: String) : CreateSpaceEvents
    object HideModalLoading : CreateSpaceEvents
    /**
     * The message may be null.
     */
    data class ShowModalLoading(val message: String?) : CreateSpaceEvents
}
