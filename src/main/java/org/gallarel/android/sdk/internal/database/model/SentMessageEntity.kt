package org.gallarel.android.sdk.internal.database.model

import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey
import io.realm.internal.RealmObjectProxy

/**
 * A message this device sent, tracked until the server echoes it back or sending fails: its event, when sending
 * started, the bridge it went to and the tracker revision that recorded it.
 */
open class SentMessageEntity(
        @PrimaryKey open var localId: Long = 0L,
        @Index open var eventId: String = "",
        open var messageEvent: EventEntity? = null,
        open var startTime: Long = 0L,
        open var serverEcho: Boolean = false,
        open var failed: Boolean = false,
        open var bridge: String = "",
        open var createdWithTrackerRevision: Int = 0
) : RealmObject() {
    init {
        // A managed proxy gets its Realm, row and column info here, before its own constructor runs.
        if (this is RealmObjectProxy) `realm$injectObjectContext`()
    }
}
