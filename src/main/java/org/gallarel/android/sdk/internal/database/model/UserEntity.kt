package org.gallarel.android.sdk.internal.database.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.internal.RealmObjectProxy

/**
 * A user the session knows, with the name and avatar shown for them.
 */
open class UserEntity(
        @PrimaryKey open var userId: String = "",
        open var displayName: String = "",
        open var avatarUrl: String = ""
) : RealmObject() {
    init {
        // A managed proxy gets its Realm, row and column info here, before its own constructor runs.
        if (this is RealmObjectProxy) `realm$injectObjectContext`()
    }
}
