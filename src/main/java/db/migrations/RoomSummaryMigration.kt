/*
 * Adds one field to RoomSummaryEntity, chosen by variant: a nullable willAutoAcceptInvite Boolean
 * for 0, a treatAsUnread Boolean otherwise. Both do nothing when the class is absent.
 */
package db.migrations

import app.realm.migration2.RealmMigration
import io.realm.DynamicRealm

// The variant picks the schema step; the target version follows from it.
class RoomSummaryMigration(realmReference: DynamicRealm, val variant: Int) :
    RealmMigration(realmReference, when (variant) {
        1 -> 12
        else -> 5
    }, 0) {

    override fun applyMigration(realm: DynamicRealm) {
        when (variant) {
            0 -> {
                val roomSummaryEntity = realm.schema.get("RoomSummaryEntity")
                roomSummaryEntity?.apply {
                    addField("willAutoAcceptInvite", Boolean::class.java)
                    setRequired("willAutoAcceptInvite", false)
                }
            }
            else -> {
                realm.schema.get("RoomSummaryEntity")?.apply {
                    // Boolean::class.java is primitive, so unlike willAutoAcceptInvite this field
                    // is required and is not made optional.
                    addField("treatAsUnread", Boolean::class.java)
                }?.transform {

                }
            }
        }
    }
}
