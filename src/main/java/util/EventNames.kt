package util

import app.di2.JsonAdapters
import org.gallarel.android.sdk.internal.database.model.EventEntity

/** Names the kinds of stored events, as analytics reports them. */
object EventNames {

    /** The message type of [event]: its content's `msgtype` (`m.text`, `m.image`, ...), else its event type. */
    fun toDisplayName(event: EventEntity?): String {
        val content = event?.content?.let { runCatching { JsonAdapters.moshi.adapter(Map::class.java).fromJson(it) }.getOrNull() }
        return content?.get("msgtype") as? String ?: event?.type.orEmpty()
    }
}
