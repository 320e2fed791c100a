package im.vector.app.features.workers.signout

import android.net.Uri
import im.vector.app.core.platform.VectorViewModelAction

sealed class SignoutCheckAction : VectorViewModelAction {
    /** Exports the room keys, encrypted with [passphrase], to the document [uri]. */
    data class ExportKeys(val passphrase: String, val uri: Uri) : SignoutCheckAction()
}
