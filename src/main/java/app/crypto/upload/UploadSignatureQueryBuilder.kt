package app.crypto.upload

import crosssigning.SigningKeyInfo
import crypto.toSigningKey
import org.gallarel.android.sdk.api.session.crypto.model.CryptoDeviceInfo as DeviceInfo
import org.gallarel.android.sdk.internal.crypto.model.rest.DeviceKeys

/**
 * This class store the signatures to upload.
 * @property deviceInfoList the iterable of the known device keys to sign.
 * @property signingKeyInfoList the iterable of the known cross signing keys to sign.
 */
data class UploadSignatureQueryBuilder(
        val deviceInfoList: MutableList<DeviceInfo> = ArrayList(),
        val signingKeyInfoList: MutableList<SigningKeyInfo> = ArrayList()
) {
    /**
     * Result maps userId to a map from deviceId or signing keyId to the object to upload. Empty
     * lists give an empty map.
     */
    fun buildKeysByUser(): HashMap<String, HashMap<String, Any>> {
        val signatureMap = HashMap<String, HashMap<String, Any>>()

        val userIdsToSign = ArrayList<String>()
        /* Collects the sign info stored in data structure like this
         * deviceInfos = [
         * Device_A (userId_1, device_12345, 'sign'),
         * Device_B (userId_1, device_ABXYZ, 'sign')]
         * <or>
         * signingKeyInfos = [MSK(userId_1, msk, 'sign')]
         * resultSignatureMap = { "userId_1" : {
         *  "12345": sign(Device_A),
         *  "ABXYZ": sign(Device_B),
         *  "msk": sign(MSK)}
         * }*/
        userIdsToSign.addAll(deviceInfoList.map { it.userId })
        userIdsToSign.addAll(signingKeyInfoList.map { it.userId })

        // distinct keeps each user once, in order of first appearance, so a user listed in both
        // lists gets one merged entry.
        userIdsToSign.distinct().forEach { userId ->
            val signedDevices = HashMap<String, Any>()
            deviceInfoList.filter { it.userId == userId }.forEach {
                // Two devices with the same deviceId for one user keep only the later one.
                signedDevices[it.deviceId] = DeviceKeys(
                        it.userId,
                        it.deviceId,
                        it.algorithms,
                        it.keys,
                        it.signatures)
            }
            // Signing keys are added after devices, so a keyId equal to a deviceId replaces that
            // device entry.
            signingKeyInfoList.filter { it.userId == userId }.forEach {
                // Signing keys without a keyId are left out of the result.
                if (it.keyId != null) {
                    signedDevices[it.keyId!!] = it.toSigningKey()
                }
            }

            signatureMap[userId] = signedDevices
        }
        return signatureMap
    }
}
