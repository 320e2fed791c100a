/*
 * Holds two unrelated schema steps: variant 0 (version 3) adds a bridgeBotId string to
 * DecryptionCharacteristicEntity, and any other variant (version 15) gives EditionOfEvent a link
 * to MessageSendStatusEntity.
 */
package database.migration

import app.realm.migration2.RealmMigration
import io.realm.DynamicRealm

internal class EditionOfEventMigration(
    realm: DynamicRealm,
    val variant: Int
) : RealmMigration(
    realm = realm,
    version = when (variant) {
        1 -> 15
        else -> 3
    },
    0
) {

    override fun applyMigration(realm: DynamicRealm) {
        when (variant) {
            0 -> {
                realm.schema.get("DecryptionCharacteristicEntity")
                    ?.addField("bridgeBotId", String::class.java)
            }
            else -> {
                // Both lookups throw if the class is absent; MessageSendStatusEntity comes from
                // the version 14 step in MessageSendStatusMigration.
                val editionOfEvent = realm.schema.get("EditionOfEvent")!!

                val messageSendStatus = realm.schema.get("MessageSendStatusEntity")!!

                editionOfEvent
                    .addRealmObjectField("messageSendStatus", messageSendStatus)
            }
        }
    }
}
