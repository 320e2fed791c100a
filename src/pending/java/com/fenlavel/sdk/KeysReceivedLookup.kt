package com.fenlavel.sdk

import decryption.DecryptionCharacteristicEntity
import io.realm.RealmQuery
import kotlin.jvm.internal.Ref

/**
 * Stores the result's timestamp in the ref; with no result it returns null and leaves the ref
 * unchanged.
 */
internal class KeysReceivedLookup(val keysReceivedFromBotTimestamp: Ref.ObjectRef<Long>) : Function1<RealmQuery<DecryptionCharacteristicEntity>, Unit?> {
    override fun invoke(query: RealmQuery<DecryptionCharacteristicEntity>): Unit? {
        return query.l()?.let {
            keysReceivedFromBotTimestamp.element = it.timestamp
        }
    }
}
