/*
 * Keeps session params as SessionParamsEntity rows, with the credentials stored as Moshi JSON and
 * each row keyed by a SHA-256 hash of the credentials' user id and device id. Reads open a Realm
 * on the calling thread and close it through use. Writes switch to Dispatchers.IO and run inside a
 * transaction. A row whose credentials JSON reads back as null is returned as null rather than as
 * params.
 */
package org.gallarel.android.sdk.internal.auth.db

import app.session.params.SessionParamsStore
import com.squareup.moshi.Moshi
import io.realm.Realm
import io.realm.RealmConfiguration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.gallarel.android.sdk.api.auth.data.Credentials
import org.gallarel.android.sdk.api.auth.data.SessionParams
import java.security.MessageDigest

/**
 * Keeps the signed-in sessions' params in the auth Realm (its configuration names [AuthRealmModule]),
 * one [SessionParamsEntity] per session id.
 */
internal class RealmSessionParamsStore(
        moshi: Moshi,
        private val realmConfiguration: RealmConfiguration
) : SessionParamsStore {

    private val credentialsAdapter = moshi.adapter(Credentials::class.java)

    /**
     * The key must be the hash from createSessionId, not a raw user id; with no match the result
     * is null.
     */
    override fun get(sessionId: String): SessionParams? = Realm.getInstance(realmConfiguration).use { realm ->
        realm.where(SessionParamsEntity::class.java).equalTo("sessionId", sessionId).findFirst()?.toSessionParams()
    }

    /**
     * "Last" is the final element of findAll in Realm's result order, since no sort is applied.
     */
    override fun getLast(): SessionParams? = Realm.getInstance(realmConfiguration).use { realm ->
        realm.where(SessionParamsEntity::class.java).findAll().lastOrNull()?.toSessionParams()
    }

    /**
     * The key comes from the credentials' user and device ids, while the userId column takes
     * sessionParams.userId. isTokenValid is set back to true on every save, so saving the same
     * user and device again writes to the same session id.
     */
    override suspend fun save(sessionParams: SessionParams) = withContext(Dispatchers.IO) {
        val entity = SessionParamsEntity().apply {
            sessionId = createSessionId(sessionParams.credentials.userId, sessionParams.credentials.deviceId)
            userId = sessionParams.userId
            credentialsJson = credentialsAdapter.toJson(sessionParams.credentials)
            homeServerUrl = sessionParams.homeServerUrl
            isTokenValid = true
        }
        Realm.getInstance(realmConfiguration).use { realm ->
            realm.executeTransaction { it.insertOrUpdate(entity) }
        }
    }

    /**
     * Every row with that id is deleted; when none match, the transaction changes nothing.
     */
    override suspend fun delete(sessionId: String) = withContext(Dispatchers.IO) {
        Realm.getInstance(realmConfiguration).use { realm ->
            realm.executeTransaction { it.where(SessionParamsEntity::class.java).equalTo("sessionId", sessionId).findAll().deleteAllFromRealm() }
        }
    }

    /**
     * Only the credentials and homeServerUrl are read back; isTokenValid and loginType are not
     * passed on.
     */
    private fun SessionParamsEntity.toSessionParams(): SessionParams? {
        val credentials = credentialsAdapter.fromJson(credentialsJson) ?: return null
        return SessionParams(credentials, homeServerUrl)
    }

    companion object {
        /** The id of the session of [userId] on the device [deviceId]: a hash, safe in file names. */
        fun createSessionId(userId: String, deviceId: String?): String =
                MessageDigest.getInstance("SHA-256").digest("$userId|$deviceId".toByteArray())
                        .joinToString("") { "%02x".format(it) }
    }
}
