/*
 * Applies one of three schema steps chosen by variant. Step 0 creates BridgeEventEntity, linked to
 * an EventEntity root, and turns the room summary's String bridge into a link to it. Step 1
 * creates UndecryptedEventEntity with timestamp and error fields. Any other variant gives each
 * EditionOfEvent a direct link to its event and fills it from the stored event ids.
 */
package db.migrations

import app.realm.migration2.RealmMigration
import io.realm.Case
import io.realm.DynamicRealm

// The variant picks the schema step; the target version follows from it.
class BridgeEditMigration(realmReference: DynamicRealm, val variant: Int) :
    RealmMigration(realmReference, when (variant) {
        1 -> 9
        2 -> 18
        else -> 2
    }, 0) {

    override fun applyMigration(realm: DynamicRealm) {
        when (variant) {
            0 -> {
                val bridgeEventEntity = realm.schema.create("BridgeEventEntity")
                bridgeEventEntity.addField("roomId", String::class.java)
                bridgeEventEntity.addField("bridge", String::class.java)
                bridgeEventEntity.addField("network", String::class.java)
                bridgeEventEntity.addField("networkName", String::class.java)
                val eventEntity = realm.schema.get("EventEntity")!!
                bridgeEventEntity.addRealmObjectField("root", eventEntity)
                // roomId is indexed and required; the other String fields stay nullable, as Realm
                // String fields are optional by default.
                bridgeEventEntity.addIndex("roomId")
                bridgeEventEntity.setRequired("roomId", true)

                realm.schema.get("RoomSummaryEntity")?.apply {
                    // The old String field has to go before a link of the same name can be added;
                    // existing bridge strings are dropped and every summary's new link starts as
                    // null.
                    removeField("bridge")
                    val bridge = realm.schema.get("BridgeEventEntity")!!
                    addRealmObjectField("bridge", bridge)
                }
            }
            1 -> {
                val undecryptionEntity = realm.schema.create("UndecryptedEventEntity")
                undecryptionEntity.addField("eventId", String::class.java)
                undecryptionEntity.setRequired("eventId", true)
                // Only eventId is made required among the Strings; the Long and Int fields are
                // primitives and so non-null, while the error code and reason stay nullable.
                undecryptionEntity.addIndex("eventId")
                undecryptionEntity.addField("utdSinceTimestamp", Long::class.java)
                undecryptionEntity.addField("lastReportedTimestamp", Long::class.java)
                undecryptionEntity.addField("initialSecureSetup", Int::class.java)
                undecryptionEntity.addField("initialDecryptionErrorTimestamp", Long::class.java)
                undecryptionEntity.addField("initialDecryptionErrorCode", String::class.java)
                undecryptionEntity.addField("initialDecryptionErrorReason", String::class.java)
            }
            else -> {
                val editionOfEvent = realm.schema.get("EditionOfEvent")!!
                val eventEntity = realm.schema.get("EventEntity")!!

                // The link field has to exist before the loop below can set it.
                editionOfEvent.addRealmObjectField("event", eventEntity)

                // Link every existing edition to the event it points at.
                realm.where("EditionOfEvent").findAll().forEach {
                   val eventId = it.getString("eventId")
                   val eventEntity = realm.where("EventEntity")
                        .equalTo("eventId", eventId, Case.SENSITIVE).findFirst()
                    // An edition whose eventId matches no EventEntity keeps a null link; when
                    // several match, findFirst takes the first.
                    if(eventEntity != null) {
                        it.setObject("event", eventEntity)
                    }
                }
            }
        }
    }
}
