package com.fenlavel.sdk

import decryption.DecryptionCharacteristicEntity
import io.realm.RealmQuery

/**
 * Null when there is no result or the count is unset; otherwise the count as an Int.
 */
internal object AdditionalKeyRequestsCountLookup : Function1<RealmQuery<DecryptionCharacteristicEntity>, Int?> {
    override fun invoke(query: RealmQuery<DecryptionCharacteristicEntity>) = query.l()?.additionalKeyRequestCount?.toInt()
}
