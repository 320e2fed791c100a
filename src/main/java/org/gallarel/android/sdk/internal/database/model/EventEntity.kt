package org.gallarel.android.sdk.internal.database.model

import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.internal.RealmObjectProxy

/**
 * A stored event of a room: its type and content, and what went wrong when it could not be decrypted.
 */
open class EventEntity(
        @Index open var eventId: String = "",
        @Index open var roomId: String = "",
        @Index open var type: String = "",
        /** The event's content as JSON. */
        open var content: String? = null,
        open var senderId: String? = null,
        open var originServerTs: Long? = null,
        open var decryptionErrorCode: String? = null,
        open var decryptionErrorReason: String? = null
) : RealmObject() {
    init {
        // A managed proxy gets its Realm, row and column info here, before its own constructor runs.
        if (this is RealmObjectProxy) `realm$injectObjectContext`()
    }
}
