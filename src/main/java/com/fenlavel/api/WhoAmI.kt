/*
 * Models the whoami JSON response: a user holding optional asmux data and a map of bridges, each
 * with its own bridge state and a map of per-remote states, plus user info. fromString is the
 * entry point that turns a raw string into this tree through Moshi.
 */
package com.fenlavel.api

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi

@JsonClass(generateAdapter = true)
data class WhoAmI(
    val user: User,
    val userInfo: UserInfo,
) {
    companion object {
        /**
         * Builds a new Moshi instance on each call. Malformed JSON, or a missing non-null field,
         * makes Moshi throw rather than return null.
         */
        fun fromString(whoAmI: String): WhoAmI? {
            val adapter = Moshi.Builder().build().adapter(WhoAmI::class.java)
            return adapter.fromJson(whoAmI)
        }
    }

    @JsonClass(generateAdapter = true)
    data class User(
        val asmuxData: AsmuxData?,
        val bridges: MutableMap<String, Bridge>,
    ) {
        @JsonClass(generateAdapter = true)
        data class Bridge(
            var bridgeState: BridgeState,
            val remoteState: MutableMap<String, RemoteState>,
        ) {
            @JsonClass(generateAdapter = true)
            data class BridgeState(
                val username: String,
                val stateEvent: String,
                val source: String,
                val createdAt: String,
                val bridge: String?
            )

            /**
             * Property names are snake_case so they match the JSON keys directly, with no renaming
             * annotations. For example, has_error = true with message = " " makes errorMessage
             * return state_event.
             */
            @JsonClass(generateAdapter = true)
            data class RemoteState(
                val ok: Boolean,
                val has_error: Boolean,
                val state_event: String,
                val remote_id: String,
                val remote_name: String,
                val timestamp: Long,
                val ttl: Int,
                val user_id: String,
                val error: String?,
                val error_source: String?,
                val message: String?
            ) {
                // Non-blank message if present, otherwise the state event; null when there is no error.
                val errorMessage: String?
                    get() = if (has_error) message?.takeIf { it.isNotBlank() } ?: state_event else null
            }
        }

        @JsonClass(generateAdapter = true)
        data class AsmuxData(
            val api_token: String,
            val login_token: String? = null,
        ) {
            /**
             * Prints neither token, so logging this object does not leak api_token or login_token.
             */
            override fun toString(): String = "AsmuxData(api_token='<redacted>')"
        }
    }

    /**
     * Every field is nullable, so keys absent from the JSON parse as null instead of failing.
     */
    @JsonClass(generateAdapter = true)
    data class UserInfo(
        val username: String?,
        val supportRoomId: String?,
        val channel: String?,
        val bridgeClusterId: String?,
        val useHungryserv: Boolean?,
    )
}
