package org.gallarel.android.sdk.internal.crypto.keysbackup

import okhttp3.ResponseBody
import org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysVersion
import org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysVersionResult
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

/**
 * The server's backup of the session's room keys.
 */
interface KeysBackupContext {
    /** The last version of the backup; the server answers 404 (M_NOT_FOUND) when there is none. */
    @GET("_matrix/client/r0/room_keys/version")
    suspend fun getKeysBackupLastVersion(): KeysVersionResult

    /** Creates a backup version: its algorithm and public data ("auth_data"); the server answers with its version. */
    @POST("_matrix/client/r0/room_keys/version")
    suspend fun createKeysBackupVersion(@Body body: Map<String, @JvmSuppressWildcards Any>): KeysVersion

    /** Deletes the backup [version] with its keys. */
    @DELETE("_matrix/client/r0/room_keys/version/{version}")
    suspend fun deleteKeysBackupVersion(@Path("version") version: String)

    /** All the keys of the backup [version], as the server sends them: rooms, then sessions. */
    @Streaming
    @GET("_matrix/client/r0/room_keys/keys")
    suspend fun getRoomKeys(@Query("version") version: String): ResponseBody
}
