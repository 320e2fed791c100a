/*
 * Converts a JSON object holding a "gateway" string to and from
 * UnifiedPushHelper.DiscoveryUnifiedPush with Moshi. fromJson walks the object's keys and reads
 * "gateway" through a delegated String adapter. It records in a bit mask which properties were
 * read, then calls either the primary constructor or a reflective constructor that applies
 * defaults, which is cached in a volatile field. toJson writes the one field back.
 */
package im.vector.app.core.pushers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UnifiedPushHelper_DiscoveryUnifiedPushJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UnifiedPushHelper.DiscoveryUnifiedPush>() {
    /**
     * Index 0 here is "gateway"; selectName returns -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("gateway")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "gateway",
        )

    /**
     * Volatile so that a constructor looked up on one thread is seen by others; if two threads
     * race, the lookup simply runs twice.
     */
    @Volatile
    private var constructorCache: Constructor<UnifiedPushHelper.DiscoveryUnifiedPush>? = null

    override fun fromJson(reader: JsonReader): UnifiedPushHelper.DiscoveryUnifiedPush {
        reader.beginObject()
        var gateway: String? = null
        // Every bit starts set, and a cleared bit i means property i was read.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    gateway = stringAdapter.fromJson(reader)
                    // An explicit JSON null for gateway is rejected with the exception
                    // Util.unexpectedNull builds.
                    if (gateway == null) {
                        throw Util.unexpectedNull("gateway", "gateway", reader)
                    }
                    // Clears bit 0, so the mask goes from -1 to -2.
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // -2 is reached only after gateway passed the null check, so the cast holds.
        return if (mask0 == -2) {
            UnifiedPushHelper.DiscoveryUnifiedPush(
                gateway = gateway as String,
            )
        } else {
            // Fallback for when some properties were absent and defaults must be applied
            val localConstructor: Constructor<UnifiedPushHelper.DiscoveryUnifiedPush> =
                this.constructorCache ?: UnifiedPushHelper.DiscoveryUnifiedPush::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorCache = it }
            // The mask tells the constructor which parameters to default; for a missing gateway
            // the mask stays -1 and gateway is passed as null.
            localConstructor.newInstance(
                gateway,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: UnifiedPushHelper.DiscoveryUnifiedPush?,
    ) {
        // Null values are refused here; callers who need null must wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("gateway")
        stringAdapter.toJson(writer, value_.gateway)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(60) {
            append("GeneratedJsonAdapter(")
            append("UnifiedPushHelper.DiscoveryUnifiedPush")
            append(')')
        }
}
