// Stand-in for the SDK's end-to-end encryption service, whose engine (the olm library and the crypto store)
// is not in the tree: it knows no devices, no key request or key sharing event ever reaches its listeners or its lists, and it has no room keys
// to export and none can be imported; it makes and uploads cross-signing keys (Ed25519, by the JDK; the server's user-interactive auth answered by the caller) and keeps them in memory, trusted; its key backup's version is read and deleted on the server (checked when
// a first listener comes): no backup there is Disabled, one there is NotTrusted (it holds no key for it); a backup version is created on the
// server with a new key (random or from a password, its public key by X25519), after which it is ReadyToBackUp (no room keys to send); none is restored;
// verification requests and their QR codes go by to-device events (ToDeviceVerificationService), no SAS; no event can be
// decrypted, and no room key is asked for an undecryptable one; no room key session is received, so its listeners are never told.
package org.gallarel.android.sdk.internal.crypto

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import app.factories.SessionContext
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.paging.PositionalDataSource
import org.gallarel.android.sdk.api.failure.Failure
import org.gallarel.android.sdk.api.session.crypto.CryptoListener
import org.gallarel.android.sdk.api.session.crypto.CryptoService
import org.gallarel.android.sdk.api.session.crypto.MXCryptoError
import org.gallarel.android.sdk.api.session.crypto.MXEventDecryptionResult
import org.gallarel.android.sdk.api.session.crypto.crosssigning.CrossSigningService
import org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysBackupService
import org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysBackupState
import org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysBackupStateListener
import org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysBackupVersionTrust
import org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysVersion
import org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysVersionResult
import org.gallarel.android.sdk.api.session.crypto.keysbackup.MegolmBackupCreationInfo
import org.gallarel.android.sdk.api.session.crypto.keyshare.GossipingRequestListener
import org.gallarel.android.sdk.api.session.crypto.model.AuditTrail
import org.gallarel.android.sdk.api.session.crypto.model.CryptoDeviceInfo
import org.gallarel.android.sdk.api.session.crypto.model.DeviceTrustLevel
import org.gallarel.android.sdk.api.session.crypto.model.ImportRoomKeysResult
import org.gallarel.android.sdk.api.session.crypto.model.IncomingRoomKeyRequest
import org.gallarel.android.sdk.api.session.crypto.model.OutgoingKeyRequest
import org.gallarel.android.sdk.api.session.crypto.verification.VerificationService
import org.gallarel.android.sdk.api.session.events.model.Event
import org.gallarel.android.sdk.api.session.crypto.keysbackup.computeRecoveryKey
import org.gallarel.android.sdk.api.session.crypto.crosssigning.PrivateKeysInfo
import org.gallarel.android.sdk.api.auth.UserInteractiveAuthInterceptor
import org.gallarel.android.sdk.internal.auth.executeRequestWithAuth
import org.gallarel.android.sdk.internal.crypto.api.CryptoApi
import org.gallarel.android.sdk.internal.crypto.crosssigning.generateCrossSigningKeys
import org.gallarel.android.sdk.internal.crypto.keysbackup.KeysBackupContext
import org.gallarel.android.sdk.internal.crypto.verification.ToDeviceVerificationService
import org.gallarel.android.sdk.internal.crypto.keysbackup.MEGOLM_BACKUP_ALGORITHM
import org.gallarel.android.sdk.internal.crypto.keysbackup.curve25519PublicKey
import org.gallarel.android.sdk.internal.crypto.keysbackup.generatePrivateKeyWithPassword
import org.gallarel.android.sdk.internal.crypto.keysbackup.randomKey
import org.gallarel.android.sdk.internal.network.executeRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Base64
import java.util.concurrent.CopyOnWriteArraySet

internal class NoEngineCryptoService(
        private val keysBackupApi: KeysBackupContext,
        private val globalErrorReceiver: SessionContext,
        private val sessionScope: CoroutineScope,
        private val cryptoApi: CryptoApi,
        private val userId: String,
        private val deviceId: String
) : CryptoService {

    private val roomKeysRequestListeners = CopyOnWriteArraySet<GossipingRequestListener>()

    private val listeners = CopyOnWriteArraySet<CryptoListener>()

    private val keysBackupService = object : KeysBackupService {
        @Volatile private var state = KeysBackupState.Unknown

        private val stateListeners = CopyOnWriteArraySet<KeysBackupStateListener>()

        /** Sets the state; listeners are told on the main thread. */
        private fun report(newState: KeysBackupState) {
            if (state == newState) return
            state = newState
            Handler(Looper.getMainLooper()).post { stateListeners.forEach { it.onStateChange(newState) } }
        }

        override fun getState() = state

        override fun addListener(listener: KeysBackupStateListener) {
            stateListeners.add(listener)
            if (state != KeysBackupState.Unknown) return
            report(KeysBackupState.CheckingBackUpOnHomeserver)
            sessionScope.launch {
                try {
                    getCurrentVersion()
                } catch (failure: Throwable) {
                    report(KeysBackupState.Unknown)
                }
            }
        }

        override fun removeListener(listener: KeysBackupStateListener) {
            stateListeners.remove(listener)
        }

        override fun getTotalNumbersOfKeys() = 0

        override fun getTotalNumbersOfBackedUpKeys() = 0

        override suspend fun getCurrentVersion(): KeysVersionResult? {
            val version = try {
                executeRequest(globalErrorReceiver) { keysBackupApi.getKeysBackupLastVersion() }
            } catch (failure: Failure.ServerError) {
                if (failure.httpCode == 404) null else throw failure
            }
            report(if (version == null) KeysBackupState.Disabled else KeysBackupState.NotTrusted)
            return version
        }

        override suspend fun getKeysBackupTrust(keysVersionResult: KeysVersionResult): KeysBackupVersionTrust =
                throw UnsupportedOperationException("No encryption engine")

        override suspend fun deleteBackup(version: String) {
            executeRequest(globalErrorReceiver) { keysBackupApi.deleteKeysBackupVersion(version) }
            report(KeysBackupState.Disabled)
        }

        override suspend fun restoreKeysWithRecoveryKey(keysVersionResult: KeysVersionResult, recoveryKey: String): ImportRoomKeysResult =
                throw UnsupportedOperationException("No encryption engine")

        override suspend fun restoreKeyBackupWithPassword(keysVersionResult: KeysVersionResult, password: String): ImportRoomKeysResult =
                throw UnsupportedOperationException("No encryption engine")

        /** The key (random, or from [password] with the salt and iterations in the public data) and its public key. */
        override suspend fun prepareKeysBackupVersion(password: String?): MegolmBackupCreationInfo = withContext(Dispatchers.Default) {
            val fromPassword = password?.let { generatePrivateKeyWithPassword(it) }
            val privateKey = fromPassword?.privateKey ?: randomKey()
            val authData = mapOf("public_key" to Base64.getEncoder().withoutPadding().encodeToString(curve25519PublicKey(privateKey))) +
                    fromPassword?.let { mapOf("private_key_salt" to it.salt, "private_key_iterations" to it.iterations) }.orEmpty()
            MegolmBackupCreationInfo(MEGOLM_BACKUP_ALGORITHM, authData, computeRecoveryKey(privateKey))
        }

        /** Creates the version on the server; with no room keys in a store, there is nothing yet to back up to it. */
        override suspend fun createKeysBackupVersion(keysBackupCreationInfo: MegolmBackupCreationInfo): KeysVersion {
            val body = mapOf("algorithm" to keysBackupCreationInfo.algorithm, "auth_data" to keysBackupCreationInfo.authData)
            return executeRequest(globalErrorReceiver) { keysBackupApi.createKeysBackupVersion(body) }.also { report(KeysBackupState.ReadyToBackUp) }
        }
    }

    override fun keysBackupService(): KeysBackupService = keysBackupService

    /** The keys it made, kept in memory (there is no crypto store), trusted as this device made them. */
    private val crossSigningService = object : CrossSigningService {
        @Volatile private var privateKeys: PrivateKeysInfo? = null

        override fun isCrossSigningVerified() = privateKeys != null

        override fun isCrossSigningInitialized() = privateKeys != null

        override fun canCrossSign() = privateKeys != null

        override fun allPrivateKeysKnown() = privateKeys != null

        override suspend fun initializeCrossSigning(uiaInterceptor: UserInteractiveAuthInterceptor?) {
            val (body, keys) = withContext(Dispatchers.Default) { generateCrossSigningKeys(userId) }
            executeRequestWithAuth(globalErrorReceiver, uiaInterceptor) { auth -> cryptoApi.uploadSigningKeys(auth?.let { body + ("auth" to it) } ?: body) }
            privateKeys = keys
        }

        override fun getCrossSigningPrivateKeys() = privateKeys
    }

    override fun crossSigningService(): CrossSigningService = crossSigningService

    /** Verification requests and their QR codes by to-device events; no SAS (no engine). */
    private val verificationService = ToDeviceVerificationService(cryptoApi, userId, deviceId, sessionScope) { crossSigningService.canCrossSign() }

    /** The to-device events of a sync answer. */
    fun onToDeviceEvents(events: List<Event>) = verificationService.onToDeviceEvents(events)

    override fun getCryptoDeviceInfo(userId: String): List<CryptoDeviceInfo> = emptyList()

    override suspend fun setDeviceVerification(trustLevel: DeviceTrustLevel, userId: String, deviceId: String) {
        throw UnsupportedOperationException("No encryption engine")
    }

    override fun addRoomKeysRequestListener(listener: GossipingRequestListener) {
        roomKeysRequestListeners.add(listener)
    }

    override fun removeRoomKeysRequestListener(listener: GossipingRequestListener) {
        roomKeysRequestListeners.remove(listener)
    }

    override fun getIncomingRoomKeyRequestsPaged(): LiveData<PagedList<IncomingRoomKeyRequest>> = noItems()

    override fun getOutgoingRoomKeyRequestsPaged(): LiveData<PagedList<OutgoingKeyRequest>> = noItems()

    override fun getGossipingEventsTrail(): LiveData<PagedList<AuditTrail>> = noItems()

    override suspend fun getGossipingEvents(): List<AuditTrail> = emptyList()

    private fun <T : Any> noItems(): LiveData<PagedList<T>> = LivePagedListBuilder(object : DataSource.Factory<Int, T>() {
        override fun create(): DataSource<Int, T> = object : PositionalDataSource<T>() {
            override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<T>) = callback.onResult(emptyList(), 0, 0)

            override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<T>) = callback.onResult(emptyList())
        }
    }, PAGE_SIZE).build()

    override suspend fun exportRoomKeys(password: String): ByteArray = throw UnsupportedOperationException("No encryption engine")

    override suspend fun importRoomKeys(roomKeysAsArray: ByteArray, password: String): ImportRoomKeysResult =
            throw UnsupportedOperationException("No encryption engine")

    override fun verificationService(): VerificationService = verificationService

    override suspend fun decryptEvent(event: Event, timeline: String): MXEventDecryptionResult =
            throw MXCryptoError.Base(MXCryptoError.ErrorType.UNABLE_TO_DECRYPT, "No encryption engine")

    override fun onUndecryptableEvent(event: Event) = Unit

    override fun addListener(listener: CryptoListener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: CryptoListener) {
        listeners.remove(listener)
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
