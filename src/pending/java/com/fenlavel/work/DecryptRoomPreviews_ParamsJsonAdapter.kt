/*
 * Converts DecryptRoomPreviews.Params to and from JSON with Moshi, matching property names against
 * a fixed options table and skipping unknown names. While reading, a bit mask records which
 * defaultable properties appeared. When lastFailureMessage is absent, a cached synthetic
 * constructor applies its declared default. Writing emits both names in a fixed order.
 */
package com.fenlavel.work

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DecryptRoomPreviews_ParamsJsonAdapter(moshi: Moshi) : JsonAdapter<DecryptRoomPreviews.Params>() {

	/**
	 * selectName returns 0 for sessionId, 1 for lastFailureMessage, and -1 for any other name.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("sessionId", "lastFailureMessage")

	private val sessionIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "sessionId")

	private val lastFailureMessageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "lastFailureMessage")

	/**
	 * If two threads read it first at the same time, both may look up the constructor, but each
	 * stores the same one.
	 */
	@Volatile
	private var constructorRef: Constructor<DecryptRoomPreviews.Params>? = null

	override fun fromJson(reader: JsonReader): DecryptRoomPreviews.Params {
		reader.beginObject()

		// All bits start set. Bit 1 (value 2) stands for lastFailureMessage and is cleared when
		// that name is read, so -1 becomes 2.inv(), which is -3.
		var mask = -1
		var sessionId: String? = null
		var lastFailureMessage: String? = null

		while (reader.hasNext()) {
			when (reader.selectName(this.options)) {
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}

				// An explicit JSON null for sessionId throws instead of being stored.
				0 -> sessionId = sessionIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionId", "sessionId", reader)
				1 -> {
					// A JSON null is accepted here and still clears the bit, so it replaces the
					// default with null.
					lastFailureMessage = lastFailureMessageAdapter.fromJson(reader)
					mask = mask and 2.inv()
				}
			}
		}

		reader.endObject()

		// All fields present: call the primary constructor, otherwise let the defaults apply
		if (mask == -3) {
			return DecryptRoomPreviews.Params(
				sessionId = sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
				lastFailureMessage = lastFailureMessage
			)
		} else {
			// The arguments are the two properties, the int mask and the default marker. A set bit
			// makes the constructor use that parameter's default; for example, mask -1 gives
			// lastFailureMessage its default of null.
			val localConstructor: Constructor<DecryptRoomPreviews.Params> = this.constructorRef
				?: DecryptRoomPreviews.Params::class.java
					.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
					.also { this.constructorRef = it }
			return localConstructor.newInstance(
				sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
				lastFailureMessage,
				mask,
				null
			)
		}
	}

	/**
	 * A null lastFailureMessage is still passed to its adapter; whether it appears in the output
	 * depends on the writer's null setting.
	 */
	override fun toJson(writer: JsonWriter, value_: DecryptRoomPreviews.Params?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		writer.beginObject()
		writer.name("sessionId")
		sessionIdAdapter.toJson(writer, value_.sessionId)
		writer.name("lastFailureMessage")
		lastFailureMessageAdapter.toJson(writer, value_.lastFailureMessage)
		writer.endObject()
	}

	override fun toString(): String = "GeneratedJsonAdapter(DecryptRoomPreviews.Params)"
}
