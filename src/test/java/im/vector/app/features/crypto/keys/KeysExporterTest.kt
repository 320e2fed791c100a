package im.vector.app.features.crypto.keys

import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import im.vector.app.core.dispatchers.SessionExporterFactory
import im.vector.app.test.unimplemented
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.crypto.CryptoService
import org.gallarel.android.sdk.api.session.crypto.model.ImportRoomKeysResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class KeysExporterTest {

    private val imported = mutableListOf<Pair<String, String>>()

    private val session = object : Session by unimplemented<Session>() {
        override fun cryptoService() = object : CryptoService by unimplemented<CryptoService>() {
            override suspend fun exportRoomKeys(password: String) = "keys sealed with $password".toByteArray()

            override suspend fun importRoomKeys(roomKeysAsArray: ByteArray, password: String): ImportRoomKeysResult {
                imported += String(roomKeysAsArray) to password
                return ImportRoomKeysResult(3, 2)
            }
        }
    }

    @Test
    fun exportedKeysAreReadBackFromTheFileOnImport() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val uri = Uri.parse("content://documents/keys.txt")
        // The picked document: what the export writes is what the import reads.
        val document = ByteArrayOutputStream()
        shadowOf(context.contentResolver).registerOutputStream(uri, document)
        shadowOf(context.contentResolver).registerInputStreamSupplier(uri) { ByteArrayInputStream(document.toByteArray()) }

        KeysExporter_Factory.newInstance(session, context, SessionExporterFactory(Dispatchers.IO, Dispatchers.Default)).export("secret", uri)
        val result = KeysImporter_Factory.newInstance(context, session).import(uri, "secret")

        assertEquals(listOf("keys sealed with secret" to "secret"), imported)
        assertEquals(ImportRoomKeysResult(3, 2), result)
    }
}
