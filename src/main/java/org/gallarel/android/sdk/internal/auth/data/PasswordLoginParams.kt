package org.gallarel.android.sdk.internal.auth.data

import com.squareup.moshi.Json

/**
 * The body of a password login: the user named by [identifier] and the [password].
 */
internal data class PasswordLoginParams(
        val identifier: Map<String, String>,
        val password: String,
        val type: String,
        @Json(name = "initial_device_display_name") val deviceDisplayName: String?,
        /** The device to sign in on again (a soft logout's), or null for a new one. */
        @Json(name = "device_id") val deviceId: String? = null
) {
    companion object {
        fun userIdentifier(user: String, password: String, deviceDisplayName: String?, deviceId: String? = null) = PasswordLoginParams(
                mapOf("type" to "m.id.user", "user" to user),
                password,
                "m.login.password",
                deviceDisplayName,
                deviceId
        )
    }
}
