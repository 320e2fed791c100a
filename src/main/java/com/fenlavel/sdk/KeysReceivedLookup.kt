/*
 * Stores the first matching row's timestamp in the caller's Ref holder and returns Unit; when the
 * query finds nothing it returns null and leaves the holder untouched.
 */
package com.fenlavel.sdk

import org.gallarel.android.sdk.internal.crypto.store.db.model.DecryptionCharacteristicEntity
import io.realm.RealmQuery
import kotlin.jvm.internal.Ref

internal class KeysReceivedLookup(val keysReceivedFromBotTimestamp: Ref.ObjectRef<Long>) : Function1<RealmQuery<DecryptionCharacteristicEntity>, Unit?> {
    override fun invoke(query: RealmQuery<DecryptionCharacteristicEntity>): Unit? {
        return query.findFirst()?.let {
            keysReceivedFromBotTimestamp.element = it.timestamp
        }
    }
}
