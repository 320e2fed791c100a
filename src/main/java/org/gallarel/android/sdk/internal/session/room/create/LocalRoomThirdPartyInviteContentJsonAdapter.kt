/*
 * Reads and writes LocalRoomThirdPartyInviteContent as a JSON object, handing each value to a
 * per-type adapter from the Moshi instance. Reading records in a bit mask which optional keys
 * appeared. It then builds the object directly when all three appeared, or otherwise through the
 * default-argument constructor, which it looks up once and caches.
 */
package org.gallarel.android.sdk.internal.session.room.create

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.gallarel.android.sdk.api.session.identity.ThreePid
import org.gallarel.android.sdk.api.session.room.model.Membership
import java.lang.reflect.Constructor

internal class LocalRoomThirdPartyInviteContentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LocalRoomThirdPartyInviteContent>() {
    /**
     * The index of each name here is what selectName returns, so branches 0 to 3 below must stay
     * in step with this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("membership", "displayname",
            "is_direct", "third_party_invite")

    private val membershipAdapter: JsonAdapter<Membership> =
            moshi.adapter(Membership::class.java, emptySet(), "membership")

    private val stringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "displayName")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isDirect")

    private val threePidAdapter: JsonAdapter<ThreePid?> =
            moshi.adapter(ThreePid::class.java, emptySet(), "thirdPartyInvite")

    /**
     * Cached default-argument constructor; volatile so a lookup made on one thread is seen by
     * others, and a race only repeats an equivalent lookup.
     */
    @Volatile
    private var constructorRef: Constructor<LocalRoomThirdPartyInviteContent>? = null

    override fun fromJson(reader: JsonReader): LocalRoomThirdPartyInviteContent {
        var membership: Membership? = null
        var displayName: String? = null
        // Starts false to match the property default; if is_direct is absent its mask bit stays
        // set and the constructor applies the default anyway.
        var isDirect: Boolean? = false
        var thirdPartyInvite: ThreePid? = null

        reader.beginObject()
        // All bits start set; reading displayname, is_direct or third_party_invite clears bit 1, 2
        // or 3, and bit 0 for membership is never cleared since it has no default.
        var mask0 = -1
        while (reader.hasNext()) {
            // A name seen twice is read twice, and the later value replaces the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> membership = membershipAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "membership", "membership", reader)
                1 -> {
                    displayName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()

                }
                2 -> {
                    isDirect = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isDirect", "is_direct", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    thirdPartyInvite = threePidAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()

        // Example: with only membership and is_direct present the mask is 0xfffffffb, not
        // 0xfffffff1, so the else branch runs and bits 1 and 3 make the constructor use the
        // defaults for displayName and thirdPartyInvite; a missing membership throws on either
        // path.
        return if (mask0 == 0xfffffff1.toInt()) {
            LocalRoomThirdPartyInviteContent(
                membership = membership ?: throw Util.missingProperty("membership", "membership",
                        reader),
                displayName = displayName,
                isDirect = isDirect!!,
                thirdPartyInvite = thirdPartyInvite
            )
        } else {
            // Some properties were absent: use the synthetic constructor that applies the defaults.
            val localConstructor: Constructor<LocalRoomThirdPartyInviteContent> =
                    this.constructorRef ?:
                    LocalRoomThirdPartyInviteContent::class.java.getDeclaredConstructor(
                            Membership::class.java,
                            String::class.java,
                            Boolean::class.javaPrimitiveType,
                            ThreePid::class.java,
                            Integer.TYPE,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter, which only sets this constructor's
            // signature apart.
            localConstructor.newInstance(
                    membership ?: throw Util.missingProperty("membership", "membership", reader),
                    displayName,
                    isDirect,
                    thirdPartyInvite,
                    mask0,
                    null
            )
        }
    }

    /**
     * Always writes all four names in a fixed order; a null displayName or thirdPartyInvite is
     * passed to its adapter as null.
     */
    override fun toJson(writer: JsonWriter, `value_`: LocalRoomThirdPartyInviteContent?) {
        if (`value_` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("membership")
        membershipAdapter.toJson(writer, `value_`.membership)
        writer.name("displayname")
        stringAdapter.toJson(writer, `value_`.displayName)
        writer.name("is_direct")
        booleanAdapter.toJson(writer, `value_`.isDirect)
        writer.name("third_party_invite")
        threePidAdapter.toJson(writer, `value_`.thirdPartyInvite)
        writer.endObject()
    }

    /**
     * The 59 is only the builder's starting capacity.
     */
    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("LocalRoomThirdPartyInviteContent").append(')')
    }
}
