package im.vector.app.features.crypto.keys

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.crypto.model.ImportRoomKeysResult
import javax.inject.Inject

/**
 * Adds the room keys of a key export file the user picked to the session.
 */
class KeysImporter @Inject constructor(
        private val context: Context,
        private val session: Session
) {
    /**
     * Reads the file at [uri] and imports its keys, decrypted with [password].
     */
    suspend fun import(uri: Uri, password: String): ImportRoomKeysResult {
        return withContext(Dispatchers.IO) {
            val data = context.contentResolver.openInputStream(uri)
                    ?.use { it.readBytes() }
                    ?: throw IllegalStateException("Unable to open file for reading")
            session.cryptoService().importRoomKeys(data, password)
        }
    }
}
