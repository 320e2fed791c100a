package org.gallarel.android.sdk.internal.crypto.keysbackup.model.rest

import com.squareup.moshi.Json

/**
 * The backed-up keys of one room, by session id.
 */
data class RoomKeysBackupData(
        @Json(name = "sessions") val sessionIdData: Map<String, KeyBackupData> = emptyMap()
)

/**
 * One backed-up room key, encrypted for the backup's key.
 */
data class KeyBackupData(
        @Json(name = "session_data") val sessionData: Map<String, Any>? = null
)
