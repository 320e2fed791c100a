package org.gallarel.android.sdk.internal.database.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.internal.RealmObjectProxy

/**
 * The count of one reaction key on an event, and the events that make it.
 */
open class ReactionAggregatedSummaryEntity(
        open var key: String = "",
        open var count: Int = 0,
        open var addedByMe: Boolean = false,
        open var firstTimestamp: Long = 0L,
        open var sourceEvents: RealmList<String> = RealmList(),
        open var sourceLocalEcho: RealmList<String> = RealmList()
) : RealmObject() {
    init {
        // A managed proxy gets its Realm, row and column info here, before its own constructor runs.
        if (this is RealmObjectProxy) `realm$injectObjectContext`()
    }
}
