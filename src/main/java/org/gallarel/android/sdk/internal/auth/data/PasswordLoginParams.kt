package org.gallarel.android.sdk.internal.auth.data

import com.squareup.moshi.Json

/**
 * The body of a password login: the user named by [identifier] and the [password].
 */
internal data class PasswordLoginParams(
        val identifier: Map<String, String>,
        val password: String,
        val type: String,
        @Json(name = "initial_device_display_name") val deviceDisplayName: String?
) {
    companion object {
        fun userIdentifier(user: String, password: String, deviceDisplayName: String?) = PasswordLoginParams(
                mapOf("type" to "m.id.user", "user" to user),
                password,
                "m.login.password",
                deviceDisplayName
        )
    }
}
