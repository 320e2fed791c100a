package database

import android.content.Context
import android.util.Base64
import io.realm.RealmConfiguration
import org.gallarel.android.sdk.api.securestorage.SecretStoringUtils
import java.security.SecureRandom

/**
 * The encryption keys of the SDK's stores: one random 64-byte key per store alias, made on first use and kept in the
 * application's preferences.
 */
internal class RealmKeysUtils(private val context: Context) {

    /** As the SDK graph makes it: the keys are kept in the preferences, not under [secretStoringUtils]. */
    constructor(context: Context, @Suppress("UNUSED_PARAMETER") secretStoringUtils: SecretStoringUtils) : this(context)

    fun configureRealm(builder: RealmConfiguration.Builder, alias: String) {
        val prefs = context.getSharedPreferences("realm_keys", Context.MODE_PRIVATE)
        val key = prefs.getString(alias, null)?.let { Base64.decode(it, Base64.NO_WRAP) }
                ?: ByteArray(64).also { SecureRandom().nextBytes(it) }
                        .also { prefs.edit().putString(alias, Base64.encodeToString(it, Base64.NO_WRAP)).apply() }
        builder.encryptionKey(key)
    }
}
