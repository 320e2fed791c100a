package org.gallarel.android.sdk.api.session.events.model

/** The msgtype of a message event's content (m.text, m.image, ...), or null when it has none. */
fun Event.messageType(): String? = content?.get("msgtype") as? String
