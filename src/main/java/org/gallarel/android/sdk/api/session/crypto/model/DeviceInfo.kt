package org.gallarel.android.sdk.api.session.crypto.model

/**
 * A device of the user's account, by its id and the name the user gave it.
 */
data class DeviceInfo(
        val deviceId: String? = null,
        val displayName: String? = null
)
