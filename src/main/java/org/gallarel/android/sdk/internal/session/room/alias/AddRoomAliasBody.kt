/*
 * Holds one room ID, which Moshi reads and writes under the JSON key room_id.
 */
package org.gallarel.android.sdk.internal.session.room.alias

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddRoomAliasBody(
        @Json(name = "room_id") val roomId: String
)
