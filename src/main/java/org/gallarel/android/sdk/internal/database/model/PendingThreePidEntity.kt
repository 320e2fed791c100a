package org.gallarel.android.sdk.internal.database.model

import io.realm.RealmObject
import io.realm.internal.RealmObjectProxy

/**
 * An email or phone number whose validation is in progress.
 */
open class PendingThreePidEntity(
        open var email: String? = null,
        open var msisdn: String? = null,
        open var clientSecret: String = "",
        open var sendAttempt: Int = 0,
        open var sid: String = "",
        open var submitUrl: String? = null
) : RealmObject() {
    init {
        // A managed proxy gets its Realm, row and column info here, before its own constructor runs.
        if (this is RealmObjectProxy) `realm$injectObjectContext`()
    }
}
