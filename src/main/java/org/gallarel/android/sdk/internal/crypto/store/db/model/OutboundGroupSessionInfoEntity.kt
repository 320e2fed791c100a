package org.gallarel.android.sdk.internal.crypto.store.db.model

import io.realm.RealmObject
import io.realm.internal.RealmObjectProxy

/**
 * The outbound group session of a room, serialized, with its creation time.
 */
open class OutboundGroupSessionInfoEntity(
        open var serializedOutboundSessionData: String? = null,
        open var creationTime: Long? = null,
        open var shouldShareHistory: Boolean = false
) : RealmObject() {
    init {
        // A managed proxy gets its Realm, row and column info here, before its own constructor runs.
        if (this is RealmObjectProxy) `realm$injectObjectContext`()
    }
}
