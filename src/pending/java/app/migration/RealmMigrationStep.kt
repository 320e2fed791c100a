package app.migration

import app.bridge.IndexedLambda
import app.di2.JsonAdapters
import app.realm.migration.SchemaMigration
import io.realm.FieldAttribute
import io.realm.b0_2
import org.gallarel.android.sdk.api.session.room.model.create.RoomCreateContent
import org.gallarel.android.sdk.internal.extensions.c
import transform.IndexedTransform

// Each variant targets its own schema version.
class RealmMigrationStep(realm: b0_2, val version2: Int) : SchemaMigration(realm, when (version2) {
    /**
     * Every version2 other than 1 to 4 targets schema 4, including 0. In applyMigration, 0 has its
     * own arm and all other unmatched values take the else arm.
     */
    1 -> 10
    2 -> 17
    3 -> 23
    4 -> 31
    else -> 4
}) {

    override fun applyMigration(realm: b0_2) {
        when (version2) {
            0 -> realm.m1.h("PendingThreePidEntity").apply {
                a("clientSecret", String::class.java)
                s("clientSecret", true)
                a("email", String::class.java)
                a("msisdn", String::class.java)
                a("sendAttempt", Int::class.java)
                a("sid", String::class.java)
                s("sid", true)
                a("submitUrl", String::class.java)
            }
            // This runs before the RoomSummaryEntity block, which looks up both summary entities
            // with !! and throws if either is absent.
            1 -> realm.m1.h("SpaceChildSummaryEntity").apply {
                a("order", String::class.java)
                a("childRoomId", String::class.java)
                a("autoJoin", Boolean::class.java)
                r("autoJoin")
                f(realm.m1.i("RoomSummaryEntity")!!,
                    "childSummaryEntity")
                e("viaServers")
            }.also {
                realm.m1.h("SpaceParentSummaryEntity").apply {
                    a("parentRoomId", String::class.java)
                    a("canonical", Boolean::class.java)
                    r("canonical")
                    f(realm.m1.i("RoomSummaryEntity")!!,
                        "parentSummaryEntity")
                    e("viaServers")
                }
            }.also {
                // Built once, ahead of the lookup, so it exists even when RoomSummaryEntity is not
                // found.
                val roomCreateContentAdapter = JsonAdapters.moshi.a(RoomCreateContent::class.java)
                realm.m1.i("RoomSummaryEntity")?.apply {
                    a("roomType", String::class.java)
                    a("flattenParentIds", String::class.java)
                    a("groupIds", String::class.java)
                    t(IndexedLambda(5, realm, roomCreateContentAdapter))
                    d(realm.m1.i("SpaceParentSummaryEntity")!!, "parents")
                    d(realm.m1.i("SpaceChildSummaryEntity")!!, "children")
                }
            }
            // With ?., the change is skipped silently when the lookup yields null.
            2 -> realm.m1.i("EventInsertEntity")?.apply {
                a("canBeProcessed", Boolean::class.java)
            }
            // If TimelineEventEntity is not found, the EventEntity changes are skipped as well.
            3 -> realm.m1.i("TimelineEventEntity")?.apply timelineEventEntity@{
                realm.m1.i("EventEntity")?.apply {
                    a("isRootThread", Boolean::class.java, FieldAttribute.INDEXED)
                    a("rootThreadEventId", String::class.java, FieldAttribute.INDEXED)
                    a("numberOfThreads", Int::class.java)
                    a("threadNotificationStateStr", String::class.java)
                    t(IndexedTransform(10))
                    // this@timelineEventEntity refers to the outer TimelineEventEntity, not the
                    // EventEntity receiver.
                    f(this@timelineEventEntity, "threadSummaryLatestMessage")
                }
            }
            else -> realm.m1.i("HomeServerCapabilitiesEntity")?.apply {
                a("canControlLogoutDevices", Boolean::class.java)
                c(this)
            }
        }
    }

}
