package im.vector.app.features.roomprofile.uploads

import im.vector.app.core.platform.VectorViewModelAction

/** What the room's uploads page asks of its view model. */
sealed class RoomUploadsAction : VectorViewModelAction {
    /** Load the next (older) page of the room's uploads. */
    object LoadMore : RoomUploadsAction()
}
