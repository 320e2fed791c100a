/*
 * Converts RoomVirtualContent to and from a JSON object holding one string under native_room. All
 * string reading and writing goes through an adapter fetched from the Moshi instance when the
 * object is built.
 */
package im.vector.app.features.call.lookup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class RoomVirtualContentJsonAdapter(moshi: Moshi) : JsonAdapter<RoomVirtualContent>() {
    /**
     * Name list for selectName: index 0 is native_room, and any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("native_room")
    private val stringAdapter: JsonAdapter<String>

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): RoomVirtualContent {
        reader.beginObject()
        var nativeRoomId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields are
                    // tolerated.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null fails here, and a repeated key keeps the last value.
                0 -> nativeRoomId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nativeRoomId", "native_room", reader)
            }
        }
        reader.endObject()
        // If native_room never appeared, reading fails instead of building an object.
        return RoomVirtualContent(nativeRoomId ?: throw Util.missingProperty("nativeRoomId", "native_room", reader))
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: RoomVirtualContent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("native_room")
        stringAdapter.toJson(writer, value.nativeRoomId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RoomVirtualContent)"
    }

    init {
        stringAdapter = moshi.adapter(String::class.java, emptySet(), "nativeRoomId")
    }
}
