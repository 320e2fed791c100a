/*
 * Converts JitsiWidgetData to and from a JSON object keyed "domain", "conferenceId", "isAudioOnly"
 * and "auth". Reading collects each value in a local, skips unknown names, and records in a bit
 * mask which of the two defaulted members were seen. When both were seen, the primary constructor
 * is called directly; otherwise the synthetic defaults constructor is called with the mask so that
 * absent members take their declared defaults. Writing emits all four names in order.
 */
package im.vector.app.features.call.conference

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class JitsiWidgetDataJsonAdapter(moshi: Moshi) : JsonAdapter<JitsiWidgetData>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("domain", "conferenceId", "isAudioOnly", "auth")

    private val stringAdapter: JsonAdapter<String>
    private val booleanAdapter: JsonAdapter<Boolean>
    private val nullableStringAdapter: JsonAdapter<String?>

    init {
        val emptySet = emptySet<Annotation>()
        stringAdapter = moshi.adapter(String::class.java, emptySet, "domain")
        booleanAdapter =
                moshi.adapter(Boolean::class.javaPrimitiveType, emptySet, "isAudioOnly")
        nullableStringAdapter = moshi.adapter(String::class.java, emptySet, "auth")
    }

    /**
     * Caches the defaults constructor lookup; it is volatile so a reference stored by one thread
     * is seen by others, though concurrent first calls may each do the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<JitsiWidgetData>? = null

    override fun fromJson(reader: JsonReader): JitsiWidgetData {
        var domain: String? = null
        var confId: String? = null
        // This is only a placeholder: if "isAudioOnly" is absent, its bit stays set and the
        // defaults constructor substitutes the declared default.
        var isAudioOnly: Boolean? = false

        var auth: String? = null
        // -1 has every bit set; the bit of value 4 stands for isAudioOnly and the bit of value 8
        // for auth, and each is cleared once that member is read.
        var mask0 = -1

        reader.beginObject()

        loop@ while (reader.hasNext()) {
            val selected = reader.selectName(options)
            when (selected) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    domain = stringAdapter.fromJson(reader)
                    if (domain == null) {
                        throw unexpectedNull("domain", "domain", reader)
                    }
                }
                1 -> {
                    confId = stringAdapter.fromJson(reader)
                    if (confId == null) {
                        throw unexpectedNull("confId", "conferenceId", reader)
                    }
                }
                2 -> {
                    isAudioOnly = booleanAdapter.fromJson(reader)
                    if (isAudioOnly == null) {
                        throw unexpectedNull("isAudioOnly", "isAudioOnly", reader)
                    }
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    // The nullable adapter accepts an explicit JSON null, which still counts as
                    // supplied and clears bit 8.
                    auth = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff3 is -1 with bits 4 and 8 cleared, so
        // {"domain":"d","conferenceId":"c","isAudioOnly":true,"auth":null} ends with exactly this
        // mask; without "auth" the mask would be 0xfffffffb and the reflective path is taken.
        if (mask0 == 0xfffffff3.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            if (domain == null) throw missingProperty("domain", "domain", reader)
            if (confId == null) throw missingProperty("confId", "conferenceId", reader)
            // isAudioOnly is non-null here, because bit 4 is cleared only after that member's null
            // check.
            return JitsiWidgetData(domain, confId, isAudioOnly!!, auth)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                // The parameters are the four properties, then the int mask and the marker type
                // that tells the synthetic constructor apart from the primary one.
                localConstructor = JitsiWidgetData::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaPrimitiveType,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                )!!
                this.constructorRef = localConstructor
            }

            // The trailing null fills the marker parameter; the required fields are checked here,
            // so a missing domain or conferenceId fails before the constructor runs.
            return localConstructor.newInstance(
                    domain ?: throw missingProperty("domain", "domain", reader),
                    confId ?: throw missingProperty("confId", "conferenceId", reader),
                    isAudioOnly,
                    auth,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, data: JitsiWidgetData?) {
        if (data == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("domain")
        stringAdapter.toJson(writer, data.domain)
        writer.name("conferenceId")
        stringAdapter.toJson(writer, data.confId)
        writer.name("isAudioOnly")
        booleanAdapter.toJson(writer, data.isAudioOnly)
        writer.name("auth")
        nullableStringAdapter.toJson(writer, data.auth)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(JitsiWidgetData)"
}
