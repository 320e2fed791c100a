/*
 * Holds a registration record parsed from JSON with Moshi; Namespaces groups the user and alias
 * regex entries, and fromString is the parsing entry point.
 */
package com.fenlavel.sms

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi

@JsonClass(generateAdapter = true)
data class Registration(
    var id: String,
    var as_token: String,
    var hs_token: String,
    var login_shared_secret: String?,
    var url: String,
    var namespaces: Namespaces,
    var sender_localpart: String,
    var rate_limited: Boolean?
) {
    companion object {
        /**
         * A new Moshi is built per call; a JSON null yields null, while malformed or incomplete
         * text throws.
         */
        fun fromString(registration: String): Registration? {
            return Moshi
                .Builder()
                .build()
                .adapter(Registration::class.java)
                .fromJson(registration)
        }
    }

    @JsonClass(generateAdapter = true)
    data class User(
        var regex: String,
        var exclusive: Boolean
    ) {
        fun getUsernameTemplate(): String {
            // Takes the part of the regex before the first ':' without its first character,
            // turns ".+" into the "{{.}}" placeholder and removes the escape backslashes.
            val prefix = this.regex.split(":")[0].substring(1)
            return prefix.replace(".+", "{{.}}")
                .replace("\\", "")
        }
    }

    @JsonClass(generateAdapter = true)
    data class Aliases(
        var regex: String,
        var exclusive: Boolean
    )

    @JsonClass(generateAdapter = true)
    data class Namespaces(
        var users: List<User>,
        var aliases: List<Aliases>
    )
}
