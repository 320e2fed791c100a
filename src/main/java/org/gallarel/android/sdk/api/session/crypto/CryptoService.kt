package org.gallarel.android.sdk.api.session.crypto

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import kotlinx.coroutines.flow.Flow
import org.gallarel.android.sdk.api.session.crypto.crosssigning.CrossSigningService
import org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysBackupService
import org.gallarel.android.sdk.api.session.crypto.keyshare.GossipingRequestListener
import org.gallarel.android.sdk.api.session.crypto.model.AuditTrail
import org.gallarel.android.sdk.api.session.crypto.model.CryptoDeviceInfo
import org.gallarel.android.sdk.api.session.crypto.model.DeviceTrustLevel
import org.gallarel.android.sdk.api.session.crypto.model.ImportRoomKeysResult
import org.gallarel.android.sdk.api.session.crypto.model.IncomingRoomKeyRequest
import org.gallarel.android.sdk.api.session.crypto.model.OutgoingKeyRequest
import org.gallarel.android.sdk.api.session.crypto.verification.VerificationService
import org.gallarel.android.sdk.api.session.events.model.Event

/**
 * The session's end-to-end encryption: the users' devices and their trust, and other devices' requests for keys.
 */
interface CryptoService {
    /** Makes the service of a room (the pending graph's `roomfactory.SessionRoomFactory` takes it). */
    interface Factory

    /** The backup of the room keys on the server. */
    fun keysBackupService(): KeysBackupService

    /** The user's cross-signing keys. */
    fun crossSigningService(): CrossSigningService

    /** The devices of [userId] that the crypto store knows. */
    fun getCryptoDeviceInfo(userId: String): List<CryptoDeviceInfo>

    /** The devices of [userId] with their trust, again each time they or their trust change. */
    fun getLiveCryptoDeviceInfo(userId: String): Flow<List<CryptoDeviceInfo>>

    /** Stores [trustLevel] as the trust of the device [deviceId] of [userId]. */
    suspend fun setDeviceVerification(trustLevel: DeviceTrustLevel, userId: String, deviceId: String)

    /** Deletes the user's device [deviceId] (signs it out); [userInteractiveAuthInterceptor] answers the server's authentication. */
    suspend fun deleteDevice(deviceId: String, userInteractiveAuthInterceptor: org.gallarel.android.sdk.api.auth.UserInteractiveAuthInterceptor)

    /** Tells [listener] of the key requests that come in, until it is removed. */
    fun addRoomKeysRequestListener(listener: GossipingRequestListener)

    fun removeRoomKeysRequestListener(listener: GossipingRequestListener)

    /** The key requests that came in from other devices, newest first, as they are stored. */
    fun getIncomingRoomKeyRequestsPaged(): LiveData<PagedList<IncomingRoomKeyRequest>>

    /** The key requests this session sent, newest first, as they are stored. */
    fun getOutgoingRoomKeyRequestsPaged(): LiveData<PagedList<OutgoingKeyRequest>>

    /** The key sharing events between the user's devices, newest first, as they are stored. */
    fun getGossipingEventsTrail(): LiveData<PagedList<AuditTrail>>

    /** All the key sharing events, newest first. */
    suspend fun getGossipingEvents(): List<AuditTrail>

    /** The room keys of the store, encrypted with [password] in the export file format. */
    suspend fun exportRoomKeys(password: String): ByteArray

    /** Adds the room keys of an export file, decrypted with [password], to the store. */
    suspend fun importRoomKeys(roomKeysAsArray: ByteArray, password: String): ImportRoomKeysResult

    /** The verification requests with other devices and users. */
    fun verificationService(): VerificationService

    /** The clear event of the encrypted [event]; throws [MXCryptoError] when it can't be decrypted. */
    suspend fun decryptEvent(event: Event, timeline: String): MXEventDecryptionResult

    /** Asks the user's other devices for the room key that [event] needs. */
    fun onUndecryptableEvent(event: Event)

    /** Tells [listener] of the room key sessions received, until it is removed. */
    fun addListener(listener: CryptoListener)

    fun removeListener(listener: CryptoListener)
}
