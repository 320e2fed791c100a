package database.migration

import app.realm.migration2.RealmMigration
import io.realm.b0_2

internal class EditionOfEventMigration(
    realm: b0_2,
    val variant: Int
) : RealmMigration(
    realm = realm,
    targetSchemaVersion = when (variant) {
        /**
         * Variant 1 targets 15; every other value targets 3.
         */
        1 -> 15
        else -> 3
    },
    0
) {

    override fun applyMigration(realm: b0_2) {
        when (variant) {
            0 -> {
                realm.m1.i("DecryptionCharacteristicEntity")
                    ?.a("bridgeBotId", String::class.java)
            }
            else -> {
                // Both lookups use !!, so a missing name throws NullPointerException before f
                // runs.
                val editionOfEvent = realm.m1.i("EditionOfEvent")!!

                val messageSendStatus = realm.m1.i("MessageSendStatusEntity")!!

                editionOfEvent
                    .f(messageSendStatus, "messageSendStatus")
            }
        }
    }
}
