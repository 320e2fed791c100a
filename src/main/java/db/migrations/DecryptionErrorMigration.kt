/*
 * Extends two existing schemas, chosen by variant. Variant 0 adds an error count and reported
 * error fields to UndecryptedEventEntity; any other value adds device and thread ids to
 * BridgeEventEntity.
 */
package db.migrations

import app.realm.migration2.RealmMigration
import io.realm.DynamicRealm

// The variant picks the schema step; the target version follows from it.
class DecryptionErrorMigration(realmReference: DynamicRealm, val variant: Int) :
    RealmMigration(realmReference, when (variant) {
        1 -> 19
        else -> 10
    }, 0) {

    override fun applyMigration(realm: DynamicRealm) {
        when (variant) {
            0 -> {
                val undecryptedEventEntity = realm.schema.get("UndecryptedEventEntity")
                undecryptedEventEntity?.apply {
                    // Int maps to a primitive, so the count is required and non-null, unlike the
                    // two String fields after it.
                    addField("uniqueDecryptionErrorCount", Int::class.java)
                    addField("reportedDecryptionErrorCode", String::class.java)
                    addField("reportedDecryptionErrorReason", String::class.java)
                }
            }
            else -> {
                // The !! throws, failing the step, if BridgeEventEntity from BridgeEditMigration
                // variant 0 is missing.
                val bridgeEventEntity = realm.schema.get("BridgeEventEntity")!!
                bridgeEventEntity.addField("deviceID", String::class.java)
                bridgeEventEntity.addField("threadID", String::class.java)
            }
        }
    }
}
