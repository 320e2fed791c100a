/*
 * Moves message send status data into the schema in two passes. The first pass parses each stored
 * send status event that has a server timestamp. It finds or creates the annotations summary for
 * the event that status refers to, then fills that summary's embedded MessageSendStatusEntity. The
 * second pass copies those embedded statuses onto the editions held by edit summaries, so it
 * depends on the first pass. readNullableString turns null String fields into Kotlin null during
 * that copy.
 */
package db.migrations

import app.realm.migration2.RealmMigration
import com.squareup.moshi.Moshi
import io.realm.Case
import io.realm.DynamicRealm
import io.realm.DynamicRealmObject
import org.gallarel.android.sdk.api.session.room.model.relation.MessageSendStatusContent

class MessageSendStatusMigration(realmReference: DynamicRealm, val userId: String) :
    RealmMigration(realmReference, 17, 0) {
    override fun applyMigration(realm: DynamicRealm) {
        val messageEntity = realm.schema.get("MessageSendStatusEntity")!!
        // eventId stores the id of the send status event itself, while the summary found below is
        // keyed by the event it refers to.
        messageEntity.addField("eventId", String::class.java)

        // Store each send status event on the annotations summary of the event it refers to.
        realm.where("EventEntity")
            .equalTo("type", "com.fenlavel.message_send_status", Case.SENSITIVE)
            .isNotNull("originServerTs")
            .findAll().forEach { event ->
                val roomId = event.getString("roomId")
                // A body that parses to null, or whose content.a.b is null, is skipped through
                // return@forEach; exceptions from fromJson are not caught and propagate.
                val contentStr: String = event.get("content")
                val content = Moshi.Builder().build().adapter(MessageSendStatusContent::class.java)
                    .fromJson(contentStr) ?: return@forEach
                val eventId = content.a.b ?: return@forEach

                // The lookup matches both room and event id. When none exists, a summary is
                // created with eventId as its primary key value and set as annotations on every
                // timeline event with that id in that room.
                val entity = realm.where("EventAnnotationsSummaryEntity")
                    .equalTo("roomId", roomId, Case.SENSITIVE)
                    .equalTo("eventId", eventId, Case.SENSITIVE)
                    .findFirst()
                    ?: realm.createObject("EventAnnotationsSummaryEntity", eventId).also {
                        it.set("roomId", roomId)
                        val relatedTimelineEvents = realm.where("TimelineEventEntity")
                            .equalTo("eventId", eventId, Case.SENSITIVE)
                            .equalTo("roomId", roomId, Case.SENSITIVE)
                            .findAll()
                        for (timelineEvent in relatedTimelineEvents) {
                            timelineEvent.setObject("annotations", it)
                        }
                    }
                (entity.getObject("messageSendStatus") ?: realm.createEmbeddedObject("MessageSendStatusEntity", entity, "messageSendStatus"))
                    .let {
                        // An existing embedded status is updated in place, otherwise a new one is
                        // embedded; success and network are always overwritten from content.b and
                        // content.c.
                        it.set("success", content.b)
                        it.set("network", content.c)
                        it.set("eventId", event.getString("eventId"))
                        // The optional values d to h are written only when non-null, so a null
                        // keeps whatever the status already held, or its default when just
                        // created.
                        content.d
                            ?.let { canRetry ->
                                it.set("canRetry", canRetry)
                            }
                        content.e
                            ?.let { error ->
                                it.set("error", error)
                            }
                        content.f
                            ?.let { error ->
                                it.set("message", error)
                            }
                        content.g
                            ?.let { error ->
                                it.set("reason", error)
                            }
                        content.h
                            ?.let { error ->
                                it.set("isCertain", error)
                            }
                        (if (event.isNull("originServerTs")) null else event.getLong("originServerTs"))
                            ?.let { error ->
                                it.set("originServerTs", error)
                            }
                    }
            }

        // Copy the send status onto the user's own edits.
        realm.where("EditAggregatedSummaryEntity")
            .equalTo("editions.senderId", userId,
                Case.SENSITIVE
            ).findAll().flatMap { aggregateSummary ->
                aggregateSummary.getList("editions")
            }.forEach { edition ->
                realm.where("EventAnnotationsSummaryEntity")
                    .equalTo("eventId",
                        edition.getString("eventId"), Case.SENSITIVE
                    ).findFirst()?.getObject("messageSendStatus")?.let { sendStatus ->
                        (edition.getObject("messageSendStatus") ?: realm.createEmbeddedObject("MessageSendStatusEntity", edition, "messageSendStatus"))
                            .let {
                                // A summary matches when at least one edition has senderId equal
                                // to userId, and flatMap then takes all of its editions; each
                                // edition copies the status found by eventId alone, with no room
                                // filter.
                                it.set("success", sendStatus.getBoolean("success"))
                                it.set("network", sendStatus.getString("network"))
                                it.set("eventId", sendStatus.getString("eventId"))
                                (if (sendStatus.isNull("canRetry")) null else sendStatus.getBoolean("canRetry"))?.let { canRetry ->
                                    it.set("canRetry", canRetry)
                                }
                                // Strings go through readNullableString; the Boolean and Long
                                // fields nearby check isNull first because getBoolean and getLong
                                // return primitives that cannot carry null. A null source leaves
                                // the target field as it was.
                                sendStatus.readNullableString("error")?.let { error ->
                                    it.set("error", error)
                                }
                                sendStatus.readNullableString("message")?.let { error ->
                                    it.set("message", error)
                                }
                                sendStatus.readNullableString("reason")?.let { error ->
                                    it.set("reason", error)
                                }
                                (if (sendStatus.isNull("isCertain")) null else sendStatus.getBoolean("isCertain"))?.let { error ->
                                    it.set("isCertain", error)
                                }
                                (if (sendStatus.isNull("originServerTs")) null else sendStatus.getLong("originServerTs"))?.let { error ->
                                    it.set("originServerTs", error)
                                }
                            }
                    }
            }
    }

    companion object NullableFields {
        /**
         * Extension used as sendStatus.readNullableString(name); yields null for a null field and
         * the stored string otherwise.
         */
        fun DynamicRealmObject.readNullableString(fieldName: String): String? {
            return if (isNull(fieldName)) null else getString(fieldName)
        }
    }
}
