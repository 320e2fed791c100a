/*
 * Adds a String bridge field to RoomSummaryEntity, and does nothing when that class is absent from
 * the schema.
 */
package db.migrations

import app.realm.migration2.RealmMigration
import io.realm.DynamicRealm

class BridgeFieldMigration(realmReference: DynamicRealm) :
    RealmMigration(realmReference, 2, 1) {
    override fun applyMigration(realm: DynamicRealm) {
        val roomSummaryEntity = realm.schema.get("RoomSummaryEntity")
        roomSummaryEntity?.addField("bridge", String::class.java)
    }
}
