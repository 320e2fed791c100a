package org.gallarel.android.sdk.internal.crypto.store.db.model

import io.realm.RealmObject
import io.realm.internal.RealmObjectProxy

/**
 * How a device or user is verified.
 */
open class TrustLevelEntity(
        open var crossSignedVerified: Boolean? = null,
        open var locallyVerified: Boolean? = null
) : RealmObject() {
    init {
        // A managed proxy gets its Realm, row and column info here, before its own constructor runs.
        if (this is RealmObjectProxy) `realm$injectObjectContext`()
    }
}
