package org.gallarel.android.sdk.internal.auth.db

import app.session.params.SessionParamsStore
import com.squareup.moshi.Moshi
import io.realm.DynamicRealm
import io.realm.DynamicRealmObject
import io.realm.FieldAttribute
import io.realm.RealmConfiguration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.gallarel.android.sdk.api.auth.data.Credentials
import org.gallarel.android.sdk.api.auth.data.SessionParams
import java.security.MessageDigest

/**
 * Keeps the signed-in sessions' params in the auth Realm, one SessionParamsEntity row per session id.
 * The entity has no generated proxy in the tree, so the rows are read and written through a [DynamicRealm].
 */
internal class RealmSessionParamsStore(
        moshi: Moshi,
        private val realmConfiguration: RealmConfiguration
) : SessionParamsStore {

    private val credentialsAdapter = moshi.adapter(Credentials::class.java)

    override fun get(sessionId: String): SessionParams? = read { realm ->
        realm.where(ENTITY).equalTo(SESSION_ID, sessionId).findFirst()?.toSessionParams()
    }

    override fun getLast(): SessionParams? = read { realm ->
        realm.where(ENTITY).findAll().lastOrNull()?.toSessionParams()
    }

    override suspend fun save(sessionParams: SessionParams) = withContext(Dispatchers.IO) {
        DynamicRealm.getInstance(realmConfiguration).use { realm ->
            realm.executeTransaction {
                ensureSchema(it)
                val sessionId = createSessionId(sessionParams.credentials.userId, sessionParams.credentials.deviceId)
                val entity = it.where(ENTITY).equalTo(SESSION_ID, sessionId).findFirst()
                        ?: it.createObject(ENTITY, sessionId)
                entity.setString(USER_ID, sessionParams.userId)
                entity.setString(CREDENTIALS_JSON, credentialsAdapter.toJson(sessionParams.credentials))
                entity.setString(HOME_SERVER_URL, sessionParams.homeServerUrl)
                entity.setBoolean(IS_TOKEN_VALID, true)
            }
        }
    }

    private fun <T> read(block: (DynamicRealm) -> T?): T? =
            DynamicRealm.getInstance(realmConfiguration).use { realm ->
                if (realm.schema.contains(ENTITY)) block(realm) else null
            }

    private fun DynamicRealmObject.toSessionParams(): SessionParams? {
        val credentials = credentialsAdapter.fromJson(getString(CREDENTIALS_JSON)) ?: return null
        return SessionParams(credentials, getString(HOME_SERVER_URL))
    }

    private fun ensureSchema(realm: DynamicRealm) {
        if (realm.schema.contains(ENTITY)) return
        realm.schema.create(ENTITY)
                .addField(SESSION_ID, String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                .addField(USER_ID, String::class.java, FieldAttribute.REQUIRED)
                .addField(CREDENTIALS_JSON, String::class.java, FieldAttribute.REQUIRED)
                .addField(HOME_SERVER_URL, String::class.java, FieldAttribute.REQUIRED)
                .addField(IS_TOKEN_VALID, Boolean::class.javaPrimitiveType)
                .addField(LOGIN_TYPE, String::class.java)
    }

    companion object {
        private const val ENTITY = "SessionParamsEntity"
        private const val SESSION_ID = "sessionId"
        private const val USER_ID = "userId"
        private const val CREDENTIALS_JSON = "credentialsJson"
        private const val HOME_SERVER_URL = "homeServerUrl"
        private const val IS_TOKEN_VALID = "isTokenValid"
        private const val LOGIN_TYPE = "loginType"

        /** The id of the session of [userId] on the device [deviceId]: a hash, safe in file names. */
        fun createSessionId(userId: String, deviceId: String?): String =
                MessageDigest.getInstance("SHA-256").digest("$userId|$deviceId".toByteArray())
                        .joinToString("") { "%02x".format(it) }
    }
}
