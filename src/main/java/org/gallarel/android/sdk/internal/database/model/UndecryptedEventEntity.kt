package org.gallarel.android.sdk.internal.database.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.internal.RealmObjectProxy

/**
 * An event that could not be decrypted, with when that was first seen and reported.
 */
open class UndecryptedEventEntity(
        @PrimaryKey open var eventId: String = "",
        open var utdSinceTimestamp: Long = 0L,
        open var lastReportedTimestamp: Long = 0L,
        open var initialSecureSetup: Int = 0,
        open var initialDecryptionErrorTimestamp: Long = 0L,
        open var initialDecryptionErrorCode: String? = null,
        open var initialDecryptionErrorReason: String? = null,
        open var reportedDecryptionErrorCode: String? = null,
        open var reportedDecryptionErrorReason: String? = null,
        open var uniqueDecryptionErrorCount: Int = 0
) : RealmObject() {
    init {
        // A managed proxy gets its Realm, row and column info here, before its own constructor runs.
        if (this is RealmObjectProxy) `realm$injectObjectContext`()
    }
}
