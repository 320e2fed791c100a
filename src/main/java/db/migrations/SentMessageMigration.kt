/*
 * Applies one of three schema steps chosen by variant. Step 0 creates SentMessageEntity keyed by
 * eventId and adds bridgeBot to BridgeEventEntity. It fills that field per bridge by decoding the
 * root event's content as RoomBridgeContent. Step 1 creates FileCacheEntity, and any other variant
 * adds the avatarUrl field that RoomMemberMigration variant 1 fills.
 */
package db.migrations

import app.di2.JsonAdapters
import app.realm.migration2.RealmMigration
import io.realm.DynamicRealm
import org.gallarel.android.sdk.api.session.events.model.Content
import org.gallarel.android.sdk.api.session.room.model.RoomBridgeContent

// The variant picks the schema step; the target version follows from it.
class SentMessageMigration(realmReference: DynamicRealm, val variant: Int) :
    RealmMigration(realmReference, when (variant) {
        1 -> 11
        2 -> 20
        else -> 3
    }, 0) {

    override fun applyMigration(realm: DynamicRealm) {
        when (variant) {
            0 -> {
                val sentMessageEntity = realm.schema.create("SentMessageEntity")
                sentMessageEntity.addField("localId", Long::class.java)
                sentMessageEntity.addField("eventId", String::class.java)
                // The !! throws if EventEntity is missing; messageEvent links each sent message to
                // an event.
                val eventEntity = realm.schema.get("EventEntity")!!
                sentMessageEntity.addRealmObjectField("messageEvent", eventEntity)
                sentMessageEntity.addField("startTime", Long::class.java)
                sentMessageEntity.addField("serverEcho", Boolean::class.java)
                sentMessageEntity.addField("failed", Boolean::class.java)
                sentMessageEntity.addField("bridge", String::class.java)
                sentMessageEntity.addField("createdWithTrackerRevision", Int::class.java)

                // Long, Boolean and Int fields are primitives and so required; of the Strings only
                // eventId and bridge are made required, and eventId becomes the primary key, so no
                // two rows share one.
                sentMessageEntity.addIndex("localId")
                sentMessageEntity.setRequired("eventId", true)
                sentMessageEntity.setRequired("bridge", true)
                sentMessageEntity.addPrimaryKey("eventId")

                // Built once outside the transform so every bridge reuses the same adapter.
                val roomBridgeContentAdapter = JsonAdapters.moshi.adapter(RoomBridgeContent::class.java)

                realm.schema.get("BridgeEventEntity")?.apply {
                    addField("bridgeBot", String::class.java)
                }?.transform { obj ->
                    val rootObject = obj.getObject("root") ?: return@transform
                    val eventContent = rootObject.isNull("content").let {
                        if (it) null else rootObject.getString("content")
                    } ?: return@transform
                    val content = JsonAdapters.moshi.adapter<Content>(Map::class.java).fromJson(eventContent) ?: return@transform
                    val model = roomBridgeContentAdapter.fromJsonValue(content) ?: return@transform
                    // This writes null whenever model.network is null.
                    obj.setString("bridgeBot", model.network?.avatarUrl)
                }
            }
            1 -> {
                val createEntity = realm.schema.create("FileCacheEntity")

                createEntity.addField("url", String::class.java)
                // url is required and indexed but is not a primary key, so the schema itself does
                // not reject duplicate urls.
                createEntity.setRequired("url", true)
                createEntity.addIndex("url")
                createEntity.addField("filename", String::class.java)
                createEntity.setRequired("filename", true)
                createEntity.addField("mimeType", String::class.java)
                // isEncrypted and lastAccessedTimestamp are primitives and therefore required;
                // mimeType stays nullable.
                createEntity.addField("isEncrypted", Boolean::class.java)
                createEntity.addField("lastAccessedTimestamp", Long::class.java)
            }
            else -> {
                val bridgeEventEntity = realm.schema.get("BridgeEventEntity")!!
                bridgeEventEntity.addField("avatarUrl", String::class.java)
            }
        }
    }
}
