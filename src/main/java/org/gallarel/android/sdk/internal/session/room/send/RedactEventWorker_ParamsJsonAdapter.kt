/*
 * Converts RedactEventWorker.Params to and from a JSON object with six string keys, matching names
 * through an index table when reading and writing every key in a fixed order. fromJson collects
 * values into locals and uses a bit mask to record whether lastFailureMessage appeared. It then
 * picks either the primary constructor or a defaults constructor found by reflection and cached in
 * a shared field. Two string adapters separate the four required keys from the two nullable ones.
 */
package org.gallarel.android.sdk.internal.session.room.send

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RedactEventWorker_ParamsJsonAdapter(moshi: Moshi) : JsonAdapter<RedactEventWorker.Params>() {

    /**
     * Each name's position is the index selectName returns to fromJson's when branches, so this
     * order must stay in step with branches 0 to 5.
     */
    private val options = JsonReader.Options.of("sessionId", "txID", "roomId", "eventId", "reason",
            "lastFailureMessage")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "sessionId")
    /**
     * Used for reason and lastFailureMessage, so an explicit JSON null is accepted for those two
     * keys.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "reason")

    /**
     * Filled lazily with the defaults constructor. Volatile makes a stored reference visible to
     * other threads, and a race at worst repeats the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RedactEventWorker.Params>? = null

    override fun fromJson(reader: JsonReader): RedactEventWorker.Params {
        var sessionId: String? = null
        var txID: String? = null
        var roomId: String? = null
        var eventId: String? = null
        var reason: String? = null
        var lastFailureMessage: String? = null
        // All bits start set, and only bit 0x20 (parameter index 5, lastFailureMessage) is ever
        // cleared, when that key is read.
        var mask: Int = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
               -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A required key that is present but null fails here at once. A required key
                    // that is absent fails only after the object ends, through missingProperty.
                    sessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionId", "sessionId", reader)
                }
                1 -> {
                    txID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("txID", "txID", reader)
                }
                2 -> {
                    roomId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roomId", "roomId", reader)
                }
                3 -> {
                    eventId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventId", "eventId", reader)
                }
                4 -> {
                    // Absent and explicit null both leave reason null. Reason has no mask bit, so
                    // it never affects which constructor is chosen.
                    reason = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    lastFailureMessage = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // With lastFailureMessage in the JSON, -1 and ~0x20 give -33, which equals 0xffffffdf, so
        // the primary constructor runs. Without that key, mask stays -1 and the defaults path
        // runs.
        if (mask == 0xffffffdf.toInt()) {
            @Suppress("UNCHECKED_CAST")

            return RedactEventWorker.Params(
                    sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
                    txID ?: throw Util.missingProperty("txID", "txID", reader),
                    roomId ?: throw Util.missingProperty("roomId", "roomId", reader),
                    eventId ?: throw Util.missingProperty("eventId", "eventId", reader),
                    reason,
                    lastFailureMessage
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // Defaults constructor: declared parameters, then the bit mask and the constructor marker
                constructorRef = RedactEventWorker.Params::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = constructorRef
            }
            // Because bit 0x20 is set, the constructor applies lastFailureMessage's declared
            // default instead of the null passed here. The trailing null fills the marker
            // parameter.
            return constructorRef.newInstance(
                    sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
                    txID ?: throw Util.missingProperty("txID", "txID", reader),
                    roomId ?: throw Util.missingProperty("roomId", "roomId", reader),
                    eventId ?: throw Util.missingProperty("eventId", "eventId", reader),
                    reason,
                    lastFailureMessage,
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RedactEventWorker.Params?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sessionId")
        stringAdapter.toJson(writer, value_.sessionId)
        writer.name("txID")
        stringAdapter.toJson(writer, value_.txID)
        writer.name("roomId")
        stringAdapter.toJson(writer, value_.roomId)
        writer.name("eventId")
        stringAdapter.toJson(writer, value_.eventId)
        writer.name("reason")
        // Null values go through the writer's null handling, so whether these keys appear depends
        // on its serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.reason)
        writer.name("lastFailureMessage")
        nullableStringAdapter.toJson(writer, value_.lastFailureMessage)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RedactEventWorker.Params)"
    }
}
