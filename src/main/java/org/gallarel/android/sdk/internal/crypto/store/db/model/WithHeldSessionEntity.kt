package org.gallarel.android.sdk.internal.crypto.store.db.model

import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.internal.RealmObjectProxy

/**
 * A room key that a sender withheld, with the code and reason it gave.
 */
open class WithHeldSessionEntity(
        open var roomId: String? = null,
        open var algorithm: String? = null,
        @Index open var sessionId: String? = null,
        @Index open var senderKey: String? = null,
        open var codeString: String? = null,
        open var reason: String? = null
) : RealmObject() {
    init {
        // A managed proxy gets its Realm, row and column info here, before its own constructor runs.
        if (this is RealmObjectProxy) `realm$injectObjectContext`()
    }
}
