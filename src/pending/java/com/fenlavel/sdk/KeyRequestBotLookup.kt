package com.fenlavel.sdk

import decryption.DecryptionCharacteristicEntity
import io.realm.RealmQuery
import kotlin.jvm.internal.Ref

/**
 * Copies the result's timestamp and bridge bot id into the refs; if there is no result, both are
 * left unchanged.
 */
internal class KeyRequestBotLookup(val keyRequestToBotTimestamp: Ref.ObjectRef<Long>, val bridgeBotId: Ref.ObjectRef<String>) : Function1<RealmQuery<DecryptionCharacteristicEntity>, Unit> {
    override fun invoke(query: RealmQuery<DecryptionCharacteristicEntity>) {
        return query.l()?.let {
            keyRequestToBotTimestamp.element = it.timestamp
            bridgeBotId.element = it.bridgeBotId
        } ?: Unit
    }

}
