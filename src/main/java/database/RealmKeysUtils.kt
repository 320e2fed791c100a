package database

import android.content.Context
import android.util.Base64
import io.realm.RealmConfiguration
import org.gallarel.android.sdk.api.securestorage.SecretStoringUtils
import java.security.SecureRandom

/**
 * The encryption keys of the SDK's stores: one random 64-byte key per store alias, made on first use and kept in the
 * application's preferences, encrypted by [secretStoringUtils] under the device's key store.
 */
internal class RealmKeysUtils(private val context: Context, private val secretStoringUtils: SecretStoringUtils) {

    fun configureRealm(builder: RealmConfiguration.Builder, alias: String) {
        val prefs = context.getSharedPreferences("realm_keys", Context.MODE_PRIVATE)
        val key = prefs.getString(alias, null)?.let { secretStoringUtils.loadSecureSecretBytes(Base64.decode(it, Base64.NO_WRAP), alias) }
                ?: ByteArray(64).also { SecureRandom().nextBytes(it) }
                        .also { prefs.edit().putString(alias, Base64.encodeToString(secretStoringUtils.securelyStoreBytes(it, alias), Base64.NO_WRAP)).apply() }
        builder.encryptionKey(key)
    }
}
