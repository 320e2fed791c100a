/*
 * Runs one of three Realm schema steps chosen by variant, with variants 0, 1 and 2 paired with
 * targets 1, 8 and 16. Step 0 hands the realm to BridgeFieldMigration, step 1 adds a breadcrumbs
 * flag to room summaries, and step 2 adds a nullable timestamp to send statuses.
 */
package db.migrations

import app.realm.migration2.RealmMigration
import io.realm.DynamicRealm

// The variant picks the schema step; the target version follows from it.
class BreadcrumbsMigration(realmReference: DynamicRealm, val variant: Int) :
    RealmMigration(realmReference, when (variant) {
        1 -> 8
        2 -> 16
        else -> 1
    }, 0) {

    override fun applyMigration(realm: DynamicRealm) {
        when (variant) {
            0 -> {
                // Delegates the whole step; the String bridge field it adds is the one
                // BridgeEditMigration variant 0 removes and re-adds as a link.
                BridgeFieldMigration(realm).migrateRealm()
            }
            1 -> {
                realm.schema.get("RoomSummaryEntity")?.apply {
                    // Boolean::class.java is the primitive type, so the field is required;
                    // transform then visits every existing summary and writes false.
                    addField("hasBreadcrumbsIndex", Boolean::class.java)
                }?.transform {
                    it.setBoolean("hasBreadcrumbsIndex", false)
                }
            }
            else -> {
                val messageSendStatusEntity = realm.schema.get("MessageSendStatusEntity")!!
                messageSendStatusEntity.addField("originServerTs", Long::class.java)
                // Making it optional lets existing rows hold null; MessageSendStatusMigration
                // writes this field into the statuses it builds.
                messageSendStatusEntity.setRequired("originServerTs", false)
            }
        }
    }
}
