package org.gallarel.android.sdk.api.session.room.model

import com.squareup.moshi.Json

/**
 * The content of a room's bridge state event, as the session store's migrations read it: [d] the bridged network,
 * [Info.c] its avatar. The members keep the names their callers use.
 */
data class RoomBridgeContent(@Json(name = "network") val d: Info? = null) {
    data class Info(@Json(name = "avatar_url") val c: String? = null)
}
