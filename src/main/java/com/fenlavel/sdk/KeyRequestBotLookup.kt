/*
 * Copies the timestamp and bridgeBotId of the first row a decryption-characteristic query finds
 * into two caller-owned Ref holders. With no match the holders keep their previous values and Unit
 * is returned.
 */
package com.fenlavel.sdk

import org.gallarel.android.sdk.internal.crypto.store.db.model.DecryptionCharacteristicEntity
import io.realm.RealmQuery
import kotlin.jvm.internal.Ref

internal class KeyRequestBotLookup(val keyRequestToBotTimestamp: Ref.ObjectRef<Long>, val bridgeBotId: Ref.ObjectRef<String>) : Function1<RealmQuery<DecryptionCharacteristicEntity>, Unit> {
    override fun invoke(query: RealmQuery<DecryptionCharacteristicEntity>) {
        return query.findFirst()?.let {
            keyRequestToBotTimestamp.element = it.timestamp
            bridgeBotId.element = it.bridgeBotId
        } ?: Unit
    }

}
