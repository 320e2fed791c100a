package im.vector.app.features.roomprofile.uploads

import android.net.Uri
import java.io.File

/** What the room's uploads page is told to do with an upload's file, once it is downloaded. */
sealed class RoomUploadsViewEvents {
    /** Open the [file] (at [uri], for other apps) in an app for its [mimeType]. */
    data class FileReadyForOpening(val file: File, val uri: Uri?, val mimeType: String?) : RoomUploadsViewEvents()

    /** Save the [file] to the Downloads under [title]. */
    data class FileReadyForSaving(val file: File, val title: String, val mimeType: String?) : RoomUploadsViewEvents()

    /** Share the [file] (at [uri], for other apps). */
    data class FileReadyForSharing(val file: File, val uri: Uri?, val mimeType: String?) : RoomUploadsViewEvents()
}
