package org.gallarel.android.sdk.internal.crypto.store.db.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.Index
import io.realm.internal.RealmObjectProxy

/**
 * One named characteristic recorded about a decryption.
 */
open class DecryptionCharacteristicEntity(
        @PrimaryKey open var localId: Long = 0L,
        @Index open var roomId: String? = null,
        open var eventId: String? = null,
        open var senderId: String? = null,
        open var senderDeviceId: String? = null,
        open var sessionId: String? = null,
        open var bridgeBotId: String? = null,
        open var characteristicsName: String = "",
        open var characteristicsValue: String = "",
        open var timestamp: Long = 0L
) : RealmObject() {
    init {
        // A managed proxy gets its Realm, row and column info here, before its own constructor runs.
        if (this is RealmObjectProxy) `realm$injectObjectContext`()
    }
}
