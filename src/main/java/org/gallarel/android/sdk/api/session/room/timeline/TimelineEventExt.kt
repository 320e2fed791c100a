package org.gallarel.android.sdk.api.session.room.timeline

import app.di2.JsonAdapters
import org.gallarel.android.sdk.api.session.room.model.message.MessageContent

/** The event's message content, or null when it is no message of a known msgtype. */
fun TimelineEvent.lastMessageContent(): MessageContent? =
        runCatching { JsonAdapters.moshi.adapter(MessageContent::class.java).fromJsonValue(root.content) }.getOrNull()

/** The text an edit of the event starts from: its body. */
fun TimelineEvent.editableText(): String = lastMessageContent()?.body.orEmpty()
