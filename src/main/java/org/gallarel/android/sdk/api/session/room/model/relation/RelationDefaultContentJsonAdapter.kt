/*
 * Converts RelationDefaultContent to and from JSON using the five keys its properties declare.
 * fromJson sends each known key to a delegate adapter from Moshi, skips the rest, and tracks in a
 * bit mask which defaulted properties appeared. The mask chooses between the primary constructor
 * and a synthetic constructor that is found by reflection and cached. toJson writes all five keys
 * in declaration order.
 */
package org.gallarel.android.sdk.api.session.room.model.relation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RelationDefaultContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RelationDefaultContent>() {
    /**
     * The list order defines the selectName indexes that fromJson's branches match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rel_type",
            "event_id", "m.in_reply_to", "option", "is_falling_back")

    /**
     * Also reads and writes event_id, since both fields are nullable strings.
     */
    private val typeAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "type")

    private val inReplyToAdapter: JsonAdapter<ReplyToContent?> =
            moshi.adapter<ReplyToContent?>(ReplyToContent::class.java, emptySet(),
            "inReplyTo")

    private val optionAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "option")

    private val isFallingBackAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType, emptySet(), "isFallingBack")

    @Volatile
    private var constructorRef: Constructor<RelationDefaultContent>? = null

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("RelationDefaultContent").append(')')
    }

    override fun fromJson(reader: JsonReader): RelationDefaultContent {
        var type: String? = null
        var eventId: String? = null
        var inReplyTo: ReplyToContent? = null
        var option: Int? = null
        var isFallingBack: Boolean? = null
        // Only bits 2 to 4 are cleared, for inReplyTo, option and isFallingBack, which are the
        // properties with defaults. Bits 0 and 1 stay set because type and eventId have no
        // default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unread keys are skipped together with their whole value, nested objects
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }
                // There is no null check here: a missing or null rel_type or event_id leaves null,
                // which the nullable properties accept.
                0 -> {
                    type = typeAdapter.fromJson(reader)
                }
                1 -> {
                    eventId = typeAdapter.fromJson(reader)
                }
                2 -> {
                    inReplyTo = inReplyToAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    option = optionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    isFallingBack = isFallingBackAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffe3 means all three defaulted keys were read. Example: reading only rel_type,
        // event_id and option leaves 0xfffffff7, and the still-set bits 2 and 4 make the synthetic
        // constructor give inReplyTo and isFallingBack their null defaults.
        return if (mask0 == 0xffffffe3.toInt()) {
            RelationDefaultContent(
                    type = type,
                    eventId = eventId,
                    inReplyTo = inReplyTo,
                    option = option,
                    isFallingBack = isFallingBack
            )
        } else {
            val localConstructor: Constructor<RelationDefaultContent> = this.constructorRef ?:
                    RelationDefaultContent::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, ReplyToContent::class.java, Int::class.javaObjectType,
                            Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        // Stored only after a successful lookup; @Volatile publishes it to other
                        // threads, and a race on first use just repeats the lookup.
                        this.constructorRef = it
                    }
            // The final null fills the marker parameter of the synthetic signature.
            localConstructor.newInstance(type, eventId, inReplyTo, option, isFallingBack, mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value: RelationDefaultContent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("rel_type")
        typeAdapter.toJson(writer, value.type)
        writer.name("event_id")
        typeAdapter.toJson(writer, value.eventId)
        writer.name("m.in_reply_to")
        inReplyToAdapter.toJson(writer, value.inReplyTo)
        writer.name("option")
        optionAdapter.toJson(writer, value.option)
        writer.name("is_falling_back")
        isFallingBackAdapter.toJson(writer, value.isFallingBack)
        writer.endObject()
    }
}
