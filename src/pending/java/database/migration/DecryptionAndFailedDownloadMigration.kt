package database.migration

import app.realm.migration2.RealmMigration
import io.realm.b0_2

/**
 * variant picks both the target schema version and which branch of applyMigration runs.
 */
internal class DecryptionAndFailedDownloadMigration(
    realm: b0_2,
    val variant: Int
) : RealmMigration(
    realm = realm,
    targetSchemaVersion = when (variant) {
        /**
         * Variant 2 targets 13 and variant 1 targets 6; every other value targets 1.
         */
        2 -> 13
        1 -> 6
        else -> 1
    },
    0
) {

    override fun applyMigration(realm: b0_2) {
        // Branches stay paired with the version table: 0 with 1, 1 with 6, 2 with 13.
        when (variant) {
            0 -> {
                val decryptionCharacteristic = realm.m1.h("DecryptionCharacteristicEntity")
                decryptionCharacteristic.a("localId", Long::class.java)
                decryptionCharacteristic.c("localId")
                decryptionCharacteristic.a("roomId", String::class.java)
                decryptionCharacteristic.b("roomId")
                decryptionCharacteristic.a("senderId", String::class.java)
                decryptionCharacteristic.a("senderDeviceId", String::class.java)
                decryptionCharacteristic.a("sessionId", String::class.java)
                decryptionCharacteristic.a("characteristicsName", String::class.java)
                decryptionCharacteristic.s("characteristicsName", true)
                decryptionCharacteristic.a("characteristicsValue", String::class.java)
                decryptionCharacteristic.s("characteristicsValue", true)
                decryptionCharacteristic.a("timestamp", Long::class.java)
            }
            1 -> {
                val failedDownload = realm.m1.h("FailedDownloadEntity")
                failedDownload.a("localId", Long::class.java)
                failedDownload.a("eventId", String::class.java)
                failedDownload.a("url", String::class.java)
                // If i("EventEntity") returns null, !! throws NullPointerException and this branch
                // stops partway.
                failedDownload.f(realm.m1.i("EventEntity")!!, "messageEvent")
                failedDownload.a("failCount", Int::class.java)
                failedDownload.c("localId")
                failedDownload.s("eventId", true)
                failedDownload.s("url", true)
            }
            else -> {
                // The safe call makes this branch do nothing when the lookup returns null.
                realm.m1.i("FailedDownloadEntity")
                    ?.a("benignFailCount", Int::class.java)
            }
        }
    }
}
