/*
 * Performs one variant of a Realm schema migration chosen by version2. The constructor maps
 * version2 to a number passed to SchemaMigration, and applyMigration edits the DynamicRealm schema
 * for that same variant. Variants 0 and 1 create new classes, while the others fetch existing
 * classes with ?. and do nothing when a class is absent. Inside a variant the steps depend on
 * order, since later calls look up classes made earlier.
 */
package app.migration

import app.bridge.IndexedLambda
import app.di2.JsonAdapters
import app.realm.migration.SchemaMigration
import io.realm.FieldAttribute
import io.realm.DynamicRealm
import org.gallarel.android.sdk.api.session.room.model.create.RoomCreateContent
import org.gallarel.android.sdk.internal.extensions.c
import transform.IndexedTransform

// Each variant targets its own schema version.
class RealmMigrationStep(realm: DynamicRealm, val version2: Int) : SchemaMigration(realm, when (version2) {
    /**
     * Example: version2 = 2 passes 17 here and adds canBeProcessed in applyMigration; version2 = 0
     * falls to else and passes 4, yet applyMigration still runs its own variant 0.
     */
    1 -> 10
    2 -> 17
    3 -> 23
    4 -> 31
    else -> 4
}) {

    override fun applyMigration(realm: DynamicRealm) {
        // Used as a statement, so the schema object or null that each branch yields is discarded.
        when (version2) {
            // Uses create for a brand-new class, unlike the get lookups of the later variants.
            0 -> realm.schema.create("PendingThreePidEntity").apply {
                addField("clientSecret", String::class.java)
                s("clientSecret", true)
                addField("email", String::class.java)
                addField("msisdn", String::class.java)
                addField("sendAttempt", Int::class.java)
                addField("sid", String::class.java)
                s("sid", true)
                addField("submitUrl", String::class.java)
            }
            1 -> realm.schema.create("SpaceChildSummaryEntity").apply {
                addField("order", String::class.java)
                addField("childRoomId", String::class.java)
                addField("autoJoin", Boolean::class.java)
                r("autoJoin")
                // The !! throws if RoomSummaryEntity is not yet in the schema, so that class must
                // exist before this variant runs.
                f(realm.schema.get("RoomSummaryEntity")!!,
                    "childSummaryEntity")
                e("viaServers")
            }.also {
                realm.schema.create("SpaceParentSummaryEntity").apply {
                    addField("parentRoomId", String::class.java)
                    addField("canonical", Boolean::class.java)
                    r("canonical")
                    f(realm.schema.get("RoomSummaryEntity")!!,
                        "parentSummaryEntity")
                    e("viaServers")
                }
            }.also {
                // Built only for this variant and handed to the IndexedLambda transform below.
                val roomCreateContentAdapter = JsonAdapters.moshi.adapter(RoomCreateContent::class.java)
                realm.schema.get("RoomSummaryEntity")?.apply {
                    addField("roomType", String::class.java)
                    addField("flattenParentIds", String::class.java)
                    addField("groupIds", String::class.java)
                    // The three string fields above are added first, so they already exist when
                    // the transform runs.
                    transform(IndexedLambda(5, realm, roomCreateContentAdapter))
                    d(realm.schema.get("SpaceParentSummaryEntity")!!, "parents")
                    d(realm.schema.get("SpaceChildSummaryEntity")!!, "children")
                }
            }
            // If EventInsertEntity is absent, ?. skips this variant without error.
            2 -> realm.schema.get("EventInsertEntity")?.apply {
                addField("canBeProcessed", Boolean::class.java)
            }
            // The outer ?. gates the whole variant: without TimelineEventEntity, EventEntity is
            // left untouched too.
            3 -> realm.schema.get("TimelineEventEntity")?.apply timelineEventEntity@{
                realm.schema.get("EventEntity")?.apply {
                    addField("isRootThread", Boolean::class.java, FieldAttribute.INDEXED)
                    addField("rootThreadEventId", String::class.java, FieldAttribute.INDEXED)
                    addField("numberOfThreads", Int::class.java)
                    addField("threadNotificationStateStr", String::class.java)
                    transform(IndexedTransform(10))
                    // this@timelineEventEntity is the TimelineEventEntity schema, whereas plain
                    // this here is EventEntity.
                    f(this@timelineEventEntity, "threadSummaryLatestMessage")
                }
            }
            else -> realm.schema.get("HomeServerCapabilitiesEntity")?.apply {
                addField("canControlLogoutDevices", Boolean::class.java)
                c(this)
            }
        }
    }

}
