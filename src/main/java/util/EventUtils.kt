package util

import org.gallarel.android.sdk.api.session.room.model.message.MessageContent
import org.gallarel.android.sdk.api.session.room.model.message.MessageTextContent
import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent

/** Reads the message content of timeline events. */
object EventUtils {

    /** The content of [event] as a text message (`m.text`, with its formatted body), or null for another kind. */
    fun getMessageContent(event: TimelineEvent): MessageContent? {
        val content = event.root.content ?: return null
        if (content["msgtype"] != "m.text") return null
        return MessageTextContent("m.text", content["body"] as? String ?: "", content["format"] as? String, content["formatted_body"] as? String)
    }
}
