package org.gallarel.android.sdk.internal.database.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.internal.RealmObjectProxy

/**
 * The bridge of a room, read from the room's bridge state event [root]: which bridge and bot, on
 * which network.
 */
open class BridgeEventEntity(
        @PrimaryKey open var roomId: String = "",
        open var root: EventEntity? = null,
        open var bridge: String? = null,
        open var bridgeBot: String? = null,
        open var network: String? = null,
        open var networkName: String? = null,
        open var avatarUrl: String? = null,
        open var sendStatusStart: Long? = null,
        open var deviceID: String? = null,
        open var threadID: String? = null,
        open var timeoutSeconds: Int? = null
) : RealmObject() {
    init {
        // A managed proxy gets its Realm, row and column info here, before its own constructor runs.
        if (this is RealmObjectProxy) `realm$injectObjectContext`()
    }
}
