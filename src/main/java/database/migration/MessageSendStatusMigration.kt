/*
 * Picks one of three schema steps by variant: variant 0 (version 2) adds eventId to
 * DecryptionCharacteristicEntity, variant 1 (version 7) adds filteredRoomId to SyncEntity, and
 * other variants (version 14) create MessageSendStatusEntity, link it from
 * EventAnnotationsSummaryEntity and add send-timing fields to BridgeEventEntity. The single-field
 * steps do nothing if their class is missing, while the version 14 step throws.
 */
package database.migration

import app.realm.migration2.RealmMigration
import io.realm.DynamicRealm

internal class MessageSendStatusMigration(
    realm: DynamicRealm,
    val variant: Int
) : RealmMigration(
    realm = realm,
    version = when (variant) {
        2 -> 14
        1 -> 7
        else -> 2
    },
    0
) {

    override fun applyMigration(realm: DynamicRealm) {
        when (variant) {
            0 -> {
                realm.schema.get("DecryptionCharacteristicEntity")
                    ?.addField("eventId", String::class.java)
            }
            1 -> {
                realm.schema.get("SyncEntity")
                    ?.addField("filteredRoomId", String::class.java)
            }
            else -> {
                val messageSendStatus = realm.schema.create("MessageSendStatusEntity")
                messageSendStatus.addField("success", Boolean::class.java)
                messageSendStatus.addField("network", String::class.java)
                messageSendStatus.setRequired("network", true)
                messageSendStatus.addField("canRetry", Boolean::class.java)
                // Boolean::class.java is a primitive, which Realm makes required, so
                // setRequired(false) turns canRetry into a nullable field; isCertain gets the same
                // treatment.
                messageSendStatus.setRequired("canRetry", false)
                messageSendStatus.addField("error", String::class.java)
                messageSendStatus.addField("message", String::class.java)
                messageSendStatus.addField("reason", String::class.java)
                messageSendStatus.addField("isCertain", Boolean::class.java)
                messageSendStatus.setRequired("isCertain", false)

                realm.schema.get("EventAnnotationsSummaryEntity")!!
                    .addRealmObjectField("messageSendStatus", messageSendStatus)

                val bridgeEvent = realm.schema.get("BridgeEventEntity")!!
                bridgeEvent.addField("sendStatusStart", Long::class.java)
                bridgeEvent.addField("timeoutSeconds", Int::class.java)
                // The Long and Int fields start out required as primitives and are made nullable
                // here.
                bridgeEvent.setRequired("sendStatusStart", false)
                bridgeEvent.setRequired("timeoutSeconds", false)

                // Marked embedded only after the link from EventAnnotationsSummaryEntity exists,
                // so the class already has a parent field.
                messageSendStatus.setEmbedded(true)
            }
        }
    }
}
