package org.gallarel.android.sdk.internal.crypto.model.rest

/**
 * A device's keys in the form a keys or signatures upload sends them: the device's user and id, the algorithms it
 * supports, its keys by key id and their signatures (signer's user id to key id to signature).
 */
data class DeviceKeys(
        val userId: String,
        val deviceId: String,
        val algorithms: List<String>?,
        val keys: Map<String, String>?,
        val signatures: Map<String, Map<String, String>>?
)
