package org.gallarel.android.sdk.internal.database.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.internal.RealmObjectProxy

/**
 * The failed downloads of one media url of an event: ordinary failures in [failCount], answers
 * that the media is not uploaded yet in [benignFailCount].
 */
open class FailedDownloadEntity(
        @PrimaryKey open var localId: Long = 0L,
        open var eventId: String = "",
        open var url: String = "",
        open var messageEvent: EventEntity? = null,
        open var failCount: Int = 0,
        open var benignFailCount: Int = 0
) : RealmObject() {
    init {
        // A managed proxy gets its Realm, row and column info here, before its own constructor runs.
        if (this is RealmObjectProxy) `realm$injectObjectContext`()
    }
}
