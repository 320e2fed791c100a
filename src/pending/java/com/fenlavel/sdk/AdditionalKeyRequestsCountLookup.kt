/*
 * Gives the first matching row's additionalKeyRequestCount as an Int, or null when the query finds
 * no row or the count is null.
 */
package com.fenlavel.sdk

import org.gallarel.android.sdk.internal.crypto.store.db.model.DecryptionCharacteristicEntity
import io.realm.RealmQuery

internal object AdditionalKeyRequestsCountLookup : Function1<RealmQuery<DecryptionCharacteristicEntity>, Int?> {
    override fun invoke(query: RealmQuery<DecryptionCharacteristicEntity>) = query.findFirst()?.additionalKeyRequestCount?.toInt()
}
