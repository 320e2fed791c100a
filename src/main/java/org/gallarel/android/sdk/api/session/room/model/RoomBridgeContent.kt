package org.gallarel.android.sdk.api.session.room.model

import com.squareup.moshi.Json

/**
 * The content of a room's bridge state event, as the session store's migrations read it: [network] the bridged network,
 * [Info.avatarUrl] its avatar.
 */
data class RoomBridgeContent(@Json(name = "network") val network: Info? = null) {
    data class Info(@Json(name = "avatar_url") val avatarUrl: String? = null)
}
