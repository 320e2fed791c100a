package org.gallarel.android.sdk.internal.database.model

import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey
import io.realm.internal.RealmObjectProxy

/**
 * A member of a room as the room's state last told: keyed by room and user.
 */
open class RoomMemberSummaryEntity(
        @PrimaryKey open var primaryKey: String = "",
        @Index open var roomId: String = "",
        @Index open var userId: String = "",
        @Index open var displayName: String? = null,
        open var avatarUrl: String? = null,
        open var membershipStr: String = "none"
) : RealmObject() {
    init {
        // A managed proxy gets its Realm, row and column info here, before its own constructor runs.
        if (this is RealmObjectProxy) `realm$injectObjectContext`()
    }
}
