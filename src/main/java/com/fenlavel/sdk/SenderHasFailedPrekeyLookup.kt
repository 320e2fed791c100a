/*
 * Reports whether the passed decryption-characteristic query matches any row, by checking
 * findFirst against null.
 */
package com.fenlavel.sdk

import org.gallarel.android.sdk.internal.crypto.store.db.model.DecryptionCharacteristicEntity
import io.realm.RealmQuery

internal object SenderHasFailedPrekeyLookup : Function1<RealmQuery<DecryptionCharacteristicEntity>, Boolean> {
    override fun invoke(query: RealmQuery<DecryptionCharacteristicEntity>) = query.findFirst() != null
}
