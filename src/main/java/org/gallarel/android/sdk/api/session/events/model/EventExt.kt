package org.gallarel.android.sdk.api.session.events.model

import app.di2.JsonAdapters
import org.gallarel.android.sdk.api.session.room.model.relation.RelationDefaultContent

/** The msgtype of a message event's content (m.text, m.image, ...), or null when it has none. */
fun Event.messageType(): String? = content?.get("msgtype") as? String

/** The event's relation to another event (its `m.relates_to`), or null when it has none. */
fun Event.relationContent(): RelationDefaultContent? = (content?.get("m.relates_to") as? Map<*, *>)?.let {
    runCatching { JsonAdapters.moshi.adapter(RelationDefaultContent::class.java).fromJsonValue(it) }.getOrNull()
}
