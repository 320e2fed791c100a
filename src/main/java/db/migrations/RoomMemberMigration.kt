/*
 * Variant 0 adds a nullable willAutoAccept Boolean to RoomMemberSummaryEntity. Any other variant
 * reads the content of each bridge's root event, decodes it as RoomBridgeContent and stores the
 * network avatar url on the bridge.
 */
package db.migrations

import app.di2.JsonAdapters
import app.realm.migration2.RealmMigration
import io.realm.DynamicRealm
import org.gallarel.android.sdk.api.session.events.model.Content
import org.gallarel.android.sdk.api.session.room.model.RoomBridgeContent
import timber.log.Timber

// The variant picks the schema step; the target version follows from it.
class RoomMemberMigration(realmReference: DynamicRealm, val variant: Int) : RealmMigration(
    realmReference,
    when (variant) {
        1 -> 21
        else -> 4
    },
    0) {

    override fun applyMigration(realm: DynamicRealm) {
        when (variant) {
            0 -> {
                val roomMemberSummaryEntity = realm.schema.get("RoomMemberSummaryEntity")
                roomMemberSummaryEntity?.apply {
                    addField("willAutoAccept", Boolean::class.java)
                    // Without this the primitive Boolean would be required; making it optional
                    // lets existing members hold null.
                    setRequired("willAutoAccept", false)
                }
            }
            else -> {
                // Fill the avatar url of each bridge from the content of its root event.
                realm.where("BridgeEventEntity").findAll().forEach {
                    // Bridges with no root event or null content are skipped; the avatarUrl field
                    // written below is the one added by SentMessageMigration variant 2.
                    val rootObject = it.getObject("root") ?: return@forEach
                    val eventContent = rootObject.isNull("content").let {
                        if (it) null else rootObject.getString("content")
                    } ?: return@forEach
                    val moshi = JsonAdapters.moshi
                    val content = moshi.adapter(Map::class.java).fromJson(eventContent) as Content
                    val roomBridgeContentAdapter = moshi.adapter(RoomBridgeContent::class.java)
                    // The map becomes the model in a second step. A conversion failure here is
                    // logged and that bridge skipped, while a JSON parse failure above is not
                    // caught.
                    val model = try {
                        roomBridgeContentAdapter.fromJsonValue(content)
                    } catch (e: Exception) {
                        Timber.e(e, "To model failed : $e")
                        null
                    } ?: return@forEach
                    // A model whose network is null writes null, clearing any earlier avatarUrl.
                    it.setString("avatarUrl", model.network?.avatarUrl)
                }
            }
        }
    }
}
