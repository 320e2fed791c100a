/*
 * Converts between a JSON object and DiscoveryResponse with Moshi. Reading walks the object's
 * keys, hands the "unifiedpush" value to a nested adapter, skips any other key, and tracks in a
 * bitmask whether that key appeared. When it did, the two-argument-free constructor path is
 * direct; otherwise a constructor that also takes the mask is looked up once, cached and called.
 * Writing emits exactly one key.
 */
package im.vector.app.core.pushers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import im.vector.app.core.pushers.UnifiedPushHelper.DiscoveryResponse
import im.vector.app.core.pushers.UnifiedPushHelper.DiscoveryUnifiedPush
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class UnifiedPushHelper_DiscoveryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DiscoveryResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("unifiedpush")
    private val unifiedpushAdapter: JsonAdapter<DiscoveryUnifiedPush> = moshi.adapter(DiscoveryUnifiedPush::class.java, emptySet(), "unifiedpush")
    @Volatile private var constructorRef: Constructor<DiscoveryResponse>? = null

    override fun fromJson(reader: JsonReader): DiscoveryResponse {
        var unifiedpush: DiscoveryUnifiedPush? = null
        // Bit 0 starts set and is cleared only when "unifiedpush" is read, so the mask records
        // which parameters are missing.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    unifiedpush = unifiedpushAdapter.fromJson(reader)
                    // An explicit JSON null for this key fails instead of producing a null
                    // property.
                    if (unifiedpush == null) throw Util.unexpectedNull("unifiedpush", "unifiedpush", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: key present gives -1 and the inverse of 1, which is -2, so the plain
        // constructor runs; key absent leaves -1.
        if (mask0 == -2) {
            @Suppress("UNCHECKED_CAST")
            return DiscoveryResponse(unifiedpush as DiscoveryUnifiedPush)
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            val localConstructorRef = localConstructor
            // The @Volatile cache lets threads share the lookup; a race only repeats it.
            if (localConstructorRef == null) {
                localConstructor = DiscoveryResponse::class.java.getDeclaredConstructor(DiscoveryUnifiedPush::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            } else {
                localConstructor = localConstructorRef
            }
            // Here unifiedpush is null, and bit 0 of the mask asks the constructor to use its
            // default instead.
            return localConstructor!!.newInstance(unifiedpush, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: DiscoveryResponse?) {
        // Null values are rejected rather than written as JSON null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("unifiedpush")
        unifiedpushAdapter.toJson(writer, value.unifiedpush)
        writer.endObject()
    }

    override fun toString(): String = buildString(57) { append("GeneratedJsonAdapter(").append("UnifiedPushHelper.DiscoveryResponse").append(')') }
}
