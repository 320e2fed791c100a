/*
 * Reads and writes DownloadBackupKeysWork.Params as a JSON object with the keys sessionId and
 * lastFailureMessage, using Moshi's String adapters for both values. fromJson records in a bit
 * mask whether the defaulted property was seen and picks either the plain constructor or the
 * defaults constructor; toJson always writes both keys, a null message included.
 */
package com.fenlavel.work

import com.fenlavel.work.DownloadBackupKeysWork.Params
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class DownloadBackupKeysWork_ParamsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Params>() {
    /**
     * The order matters: selectName returns 0 for sessionId and 1 for lastFailureMessage, matching
     * the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sessionId",
            "lastFailureMessage")

    private val sessionIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "sessionId")

    private val lastFailureMessageAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "lastFailureMessage")

    @Volatile
    private var constructorRef: Constructor<Params>? = null

    override fun fromJson(reader: JsonReader): Params {
        var sessionId: String? = null
        var lastFailureMessage: String? = null
        // All bits set means every defaulted property is still missing; bit 1 stands for
        // lastFailureMessage.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // sessionId
                    sessionId = sessionIdAdapter.fromJson(reader)
                    if (sessionId == null) {
                        throw Util.unexpectedNull("sessionId", "sessionId", reader)
                    }
                }
                1 -> {
                    // lastFailureMessage
                    lastFailureMessage = lastFailureMessageAdapter.fromJson(reader)
                    // Clears bit 1 even when the value read is null, since an explicit null counts
                    // as present: -1 becomes 0xfffffffd (-3).
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"sessionId":"s"} leaves mask0 at -1, so the defaults constructor receives -1
        // and fills lastFailureMessage with its default null; adding a lastFailureMessage key
        // makes the mask -3 and takes the direct branch.
        return if (mask0 == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            Params(
                    sessionId = sessionId ?: throw Util.missingProperty("sessionId", "sessionId",
                            reader),
                    lastFailureMessage = lastFailureMessage
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                    Params::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it }
            // The trailing null fills the marker parameter that the defaults constructor takes
            // last.
            localConstructor.newInstance(
                    sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
                    lastFailureMessage,
                    mask0,
                    null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Params?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sessionId")
        sessionIdAdapter.toJson(writer, value.sessionId)
        writer.name("lastFailureMessage")
        lastFailureMessageAdapter.toJson(writer, value.lastFailureMessage)
        writer.endObject()
    }

    override fun toString(): String = buildString(51) {
            append("GeneratedJsonAdapter(").append("DownloadBackupKeysWork.Params").append(')') }
}
