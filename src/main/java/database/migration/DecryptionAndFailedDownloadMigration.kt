/*
 * Holds three schema steps chosen by variant. Variant 0 creates DecryptionCharacteristicEntity,
 * variant 1 creates FailedDownloadEntity linked to EventEntity, and any other variant adds
 * benignFailCount to an existing FailedDownloadEntity. The variant also picks the version number
 * handed to the RealmMigration base class, so the constructor mapping and the branches of
 * applyMigration must stay in step.
 */
package database.migration

import app.realm.migration2.RealmMigration
import io.realm.DynamicRealm

internal class DecryptionAndFailedDownloadMigration(
    realm: DynamicRealm,
    val variant: Int
) : RealmMigration(
    realm = realm,
    version = when (variant) {
        /**
         * Variant 0 falls through to else and gets version 1, while variant 2, the benignFailCount
         * step, gets 13.
         */
        2 -> 13
        1 -> 6
        else -> 1
    },
    0
) {

    override fun applyMigration(realm: DynamicRealm) {
        when (variant) {
            0 -> {
                val decryptionCharacteristic = realm.schema.create("DecryptionCharacteristicEntity")
                decryptionCharacteristic.addField("localId", Long::class.java)
                decryptionCharacteristic.addPrimaryKey("localId")
                decryptionCharacteristic.addField("roomId", String::class.java)
                decryptionCharacteristic.addIndex("roomId")
                decryptionCharacteristic.addField("senderId", String::class.java)
                decryptionCharacteristic.addField("senderDeviceId", String::class.java)
                decryptionCharacteristic.addField("sessionId", String::class.java)
                decryptionCharacteristic.addField("characteristicsName", String::class.java)
                // Realm String fields are nullable by default, so name and value are made
                // required; the Long fields are primitives and are non-null already.
                decryptionCharacteristic.setRequired("characteristicsName", true)
                decryptionCharacteristic.addField("characteristicsValue", String::class.java)
                decryptionCharacteristic.setRequired("characteristicsValue", true)
                decryptionCharacteristic.addField("timestamp", Long::class.java)
            }
            1 -> {
                val failedDownload = realm.schema.create("FailedDownloadEntity")
                failedDownload.addField("localId", Long::class.java)
                failedDownload.addField("eventId", String::class.java)
                failedDownload.addField("url", String::class.java)
                // Throws if EventEntity is not in the schema, so that class must exist before this
                // step runs.
                failedDownload.addRealmObjectField("messageEvent", realm.schema.get("EventEntity")!!)
                failedDownload.addField("failCount", Int::class.java)
                failedDownload.addPrimaryKey("localId")
                failedDownload.setRequired("eventId", true)
                failedDownload.setRequired("url", true)
            }
            else -> {
                // With the safe call, nothing is added when FailedDownloadEntity is absent.
                realm.schema.get("FailedDownloadEntity")
                    ?.addField("benignFailCount", Int::class.java)
            }
        }
    }
}
