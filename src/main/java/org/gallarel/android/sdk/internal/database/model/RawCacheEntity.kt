package org.gallarel.android.sdk.internal.database.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.internal.RealmObjectProxy

/**
 * A raw response body cached by its url, with the time it was stored.
 */
open class RawCacheEntity(
        @PrimaryKey open var url: String = "",
        open var data: String = "",
        open var lastUpdatedTimestamp: Long = 0L
) : RealmObject() {
    init {
        // A managed proxy gets its Realm, row and column info here, before its own constructor runs.
        if (this is RealmObjectProxy) `realm$injectObjectContext`()
    }
}
