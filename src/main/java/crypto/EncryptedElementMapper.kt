package crypto

import app.crypto.EncryptedElement
import org.gallarel.android.sdk.api.session.crypto.model.EncryptedFileInfo

/** What decrypts an encrypted file: its iv, key and the SHA-256 of its ciphertext, from the file's info. */
object EncryptedElementMapper {
    fun toEncryptedElement(info: EncryptedFileInfo): EncryptedElement? {
        return EncryptedElement(info.iv ?: return null, info.key?.k ?: return null, info.hashes?.get("sha256") ?: return null)
    }
}
