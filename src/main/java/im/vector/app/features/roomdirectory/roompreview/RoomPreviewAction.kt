/*
 * The one action of the room preview: joining the previewed room.
 */
package im.vector.app.features.roomdirectory.roompreview

import im.vector.app.core.platform.VectorViewModelAction

sealed class RoomPreviewAction : VectorViewModelAction {
    object Join : RoomPreviewAction()
}
