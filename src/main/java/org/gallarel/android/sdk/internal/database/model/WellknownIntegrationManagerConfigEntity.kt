package org.gallarel.android.sdk.internal.database.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.internal.RealmObjectProxy

/**
 * The integration manager that the homeserver's well-known file names.
 */
open class WellknownIntegrationManagerConfigEntity(
        @PrimaryKey open var id: Long = 0L,
        open var apiUrl: String = "",
        open var uiUrl: String = ""
) : RealmObject() {
    init {
        // A managed proxy gets its Realm, row and column info here, before its own constructor runs.
        if (this is RealmObjectProxy) `realm$injectObjectContext`()
    }
}
