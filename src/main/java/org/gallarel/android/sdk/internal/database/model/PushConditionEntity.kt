package org.gallarel.android.sdk.internal.database.model

import io.realm.RealmObject
import io.realm.internal.RealmObjectProxy

/**
 * One condition of a push rule.
 */
open class PushConditionEntity(
        open var kind: String = "",
        open var key: String? = null,
        open var pattern: String? = null,
        open var iz: String? = null
) : RealmObject() {
    init {
        // A managed proxy gets its Realm, row and column info here, before its own constructor runs.
        if (this is RealmObjectProxy) `realm$injectObjectContext`()
    }
}
