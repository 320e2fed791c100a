package org.gallarel.android.sdk.internal.crypto.store.db.model

import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.internal.RealmObjectProxy

/**
 * One entry of the crypto audit trail.
 */
open class AuditTrailEntity(
        open var ageLocalTs: Long? = null,
        @Index open var type: String? = null,
        open var contentJson: String? = null
) : RealmObject() {
    init {
        // A managed proxy gets its Realm, row and column info here, before its own constructor runs.
        if (this is RealmObjectProxy) `realm$injectObjectContext`()
    }
}
