package upload

/** A media message's upload as its row shows it. */
object UploadTracker {

    /** [Uploading] while the message is on its way to the server, else [Idle]. */
    sealed class UploadState {
        object Idle : UploadState()
        object Uploading : UploadState()
    }
}
