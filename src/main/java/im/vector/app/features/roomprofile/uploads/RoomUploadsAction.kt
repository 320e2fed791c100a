package im.vector.app.features.roomprofile.uploads

import im.vector.app.core.platform.VectorViewModelAction
import org.gallarel.android.sdk.api.session.room.uploads.UploadEvent

/** What the room's uploads page asks of its view model. */
sealed class RoomUploadsAction : VectorViewModelAction {
    /** Load the next (older) page of the room's uploads. */
    object LoadMore : RoomUploadsAction()

    /** Open, save to the Downloads, or share the file of [uploadEvent]. */
    data class Open(val uploadEvent: UploadEvent) : RoomUploadsAction()
    data class Download(val uploadEvent: UploadEvent) : RoomUploadsAction()
    data class Share(val uploadEvent: UploadEvent) : RoomUploadsAction()
}
