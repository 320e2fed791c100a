package im.vector.app.features.crypto.keys

import android.content.Context
import android.net.Uri
import im.vector.app.core.dispatchers.SessionExporterFactory
import kotlinx.coroutines.withContext
import org.gallarel.android.sdk.api.session.Session
import javax.inject.Inject

/**
 * Saves the session's room keys, encrypted with a passphrase, to a file the user picked.
 */
class KeysExporter @Inject constructor(
        private val session: Session,
        private val context: Context,
        private val dispatchers: SessionExporterFactory
) {
    /**
     * Writes the keys encrypted with [password] to [uri].
     */
    suspend fun export(password: String, uri: Uri) {
        withContext(dispatchers.io) {
            val data = session.cryptoService().exportRoomKeys(password)
            context.contentResolver.openOutputStream(uri)
                    ?.use { it.write(data) }
                    ?: throw IllegalStateException("Unable to open file for writing")
        }
    }
}
