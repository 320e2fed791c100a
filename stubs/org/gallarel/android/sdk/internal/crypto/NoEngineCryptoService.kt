// Stand-in for the SDK's end-to-end encryption service, whose engine (the olm library and the crypto store)
// is not in the tree: no key request or key sharing event ever reaches its listeners or its lists, it has no room keys
// to export (an imported key file's are kept as a restore's are), no event can be decrypted and no room key is asked for an undecryptable one, no
// room key session is received, so its listeners are never told. What needs no engine is done: the users' devices come
// from the server's keys/query (this device's keys uploaded when the session starts; fetched again for the users a
// sync's device lists name; a device deleted through its task, then fetched again), with the trust set here by hand or by a verification, kept in memory, and their cross-signing
// (a done verification of the user's own device signs it with the self-signing key it holds); it makes and uploads
// cross-signing keys (Ed25519, by the JDK; the server's user-interactive auth answered by the caller), or takes those of
// the secret storage whose master key is the server's (then signs this device), and keeps them in memory, trusted; its key backup's version is read and deleted on the server (checked when a first listener comes):
// no backup there is Disabled, one there is NotTrusted; a backup version is created on the server with a new key
// (random or from a password, its public key by X25519, signed by this device), after which it is ReadyToBackUp (no
// room keys to send); a version's trust checks its signatures (Ed25519); a restore decrypts the version's sessions with
// the backup's private key (X25519, HKDF, HMAC, AES) and keeps them, with no engine to use them, as it keeps those its
// workers restore once the backup's secret is stored here (in memory; its download work is then enqueued); verification requests,
// their QR codes and SAS go by to-device events (ToDeviceVerificationService).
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
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber
import com.squareup.moshi.Moshi
import org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysBackupVersionTrustSignature
import org.gallarel.android.sdk.api.session.crypto.keysbackup.extractCurveKeyFromRecoveryKey
import org.gallarel.android.sdk.api.session.securestorage.RawBytesKeySpec
import org.gallarel.android.sdk.internal.crypto.crosssigning.canonicalJson
import org.gallarel.android.sdk.internal.crypto.keysbackup.decryptBackupSession
import org.gallarel.android.sdk.internal.crypto.keysbackup.hmacSha256
import java.nio.ByteBuffer
import java.security.InvalidParameterException
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.Signature
import java.security.spec.EdECPrivateKeySpec
import java.security.spec.NamedParameterSpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

internal class NoEngineCryptoService(
        private val keysBackupApi: KeysBackupContext,
        private val globalErrorReceiver: SessionContext,
        private val sessionScope: CoroutineScope,
        private val cryptoApi: CryptoApi,
        private val userId: String,
        private val deviceId: String,
        private val deleteDeviceTask: org.gallarel.android.sdk.internal.crypto.tasks.DeleteDeviceTask,
        private val onBackupSecretStored: () -> Unit = {}
) : CryptoService {

    private val roomKeysRequestListeners = CopyOnWriteArraySet<GossipingRequestListener>()

    private val listeners = CopyOnWriteArraySet<CryptoListener>()

    /** The room key sessions restored from the key backup (decrypted, by room and session id), kept in memory. */
    private val restoredSessions = ConcurrentHashMap<String, String>()

    /** The key backup's secret (its private key, base64) once stored on this device, in memory (there is no crypto store). */
    @Volatile var backupSecret: String? = null

    /** Keeps the backup's [sessions] that its workers decrypted, as a restore does: how many were not kept yet. */
    fun keepRestoredSessions(sessions: List<MegolmSessionData>) =
            sessions.count { it.sessionData != null && restoredSessions.put("${it.roomId}|${it.sessionId}", it.sessionData) == null }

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

        /**
         * Each signature of the user on the version's public data, checked (Ed25519) with the key of the device that made
         * it, or of the user's master key; usable with a valid one of this device, of a verified device or of a trusted master key.
         */
        override suspend fun getKeysBackupTrust(keysVersionResult: KeysVersionResult): KeysBackupVersionTrust {
            val authData = keysVersionResult.authData.orEmpty()
            val keys = executeRequest(globalErrorReceiver) { cryptoApi.queryKeys(mapOf("device_keys" to mapOf(userId to emptyList<String>()))) }
            val master = (((keys["master_keys"] as? Map<*, *>)?.get(userId) as? Map<*, *>)?.get("keys") as? Map<*, *>)?.values?.firstOrNull() as? String
            val signed = canonicalJson(authData - "signatures" - "unsigned").toByteArray()
            val signatures = ((authData["signatures"] as? Map<*, *>)?.get(userId) as? Map<*, *>).orEmpty().map { (keyId, signature) ->
                val id = (keyId as String).removePrefix("ed25519:")
                val device = getCryptoDeviceInfo(userId).firstOrNull { it.deviceId == id }
                val key = device?.fingerprint() ?: id.takeIf { it == master }
                KeysBackupVersionTrustSignature(id, device, key != null && verifyEd25519(key, signed, signature as String))
            }
            return KeysBackupVersionTrust(signatures.any { it.valid && (it.deviceId == deviceId || it.device?.isVerified ?: crossSigningService.isCrossSigningVerified()) },
                    signatures)
        }

        override suspend fun deleteBackup(version: String) {
            executeRequest(globalErrorReceiver) { keysBackupApi.deleteKeysBackupVersion(version) }
            report(KeysBackupState.Disabled)
        }

        override suspend fun restoreKeysWithRecoveryKey(keysVersionResult: KeysVersionResult, recoveryKey: String): ImportRoomKeysResult =
                restore(keysVersionResult, extractCurveKeyFromRecoveryKey(recoveryKey))

        override suspend fun restoreKeyBackupWithPassword(keysVersionResult: KeysVersionResult, password: String): ImportRoomKeysResult {
            val salt = keysVersionResult.authData?.get("private_key_salt") as? String
            val iterations = (keysVersionResult.authData?.get("private_key_iterations") as? Number)?.toInt()
            return restore(keysVersionResult, if (salt == null || iterations == null) null else withContext(Dispatchers.Default) {
                RawBytesKeySpec.fromPassphrase(password, salt, iterations).privateKey
            })
        }

        /**
         * Refuses a key whose public key is not the version's; else fetches the version's keys and decrypts each session
         * ("m.megolm_backup.v1.curve25519-aes-sha2": X25519 with its ephemeral key, HKDF-SHA-256 to the AES key, MAC key and
         * iv, the MAC's 8 bytes, AES-256-CBC); those that decrypt are kept (there is no engine to use them).
         */
        private suspend fun restore(version: KeysVersionResult, privateKey: ByteArray?): ImportRoomKeysResult {
            if (privateKey == null || b64(curve25519PublicKey(privateKey)) != version.authData?.get("public_key")) {
                throw InvalidParameterException("Invalid recovery key or password")
            }
            val body = executeRequest(globalErrorReceiver) { keysBackupApi.getRoomKeys(version.version) }.use { it.string() }
            val rooms = (Moshi.Builder().build().adapter(Map::class.java).fromJson(body)?.get("rooms") as? Map<*, *>).orEmpty()
            var total = 0
            var imported = 0
            withContext(Dispatchers.Default) {
                rooms.forEach { (roomId, room) ->
                    ((room as? Map<*, *>)?.get("sessions") as? Map<*, *>).orEmpty().forEach { (sessionId, data) ->
                        total++
                        val session = ((data as? Map<*, *>)?.get("session_data") as? Map<*, *>)?.let { decryptBackupSession(it, privateKey) }
                        if (session != null && restoredSessions.put("$roomId|$sessionId", session) == null) imported++
                    }
                }
            }
            return ImportRoomKeysResult(total, imported)
        }

        /** The key (random, or from [password] with the salt and iterations in the public data) and its public key. */
        override suspend fun prepareKeysBackupVersion(password: String?): MegolmBackupCreationInfo = withContext(Dispatchers.Default) {
            val fromPassword = password?.let { generatePrivateKeyWithPassword(it) }
            val privateKey = fromPassword?.privateKey ?: randomKey()
            val authData = mapOf("public_key" to Base64.getEncoder().withoutPadding().encodeToString(curve25519PublicKey(privateKey))) +
                    fromPassword?.let { mapOf("private_key_salt" to it.salt, "private_key_iterations" to it.iterations) }.orEmpty()
            val signature = verificationService.signWithDeviceKey(canonicalJson(authData).toByteArray())
            MegolmBackupCreationInfo(MEGOLM_BACKUP_ALGORITHM, authData + ("signatures" to mapOf(userId to mapOf("ed25519:$deviceId" to signature))),
                    computeRecoveryKey(privateKey))
        }

        override fun storeBackupSecret(secret: String) {
            backupSecret = secret
            onBackupSecretStored()
        }

        /** Creates the version on the server; with no room keys in a store, there is nothing yet to back up to it. */
        override suspend fun createKeysBackupVersion(keysBackupCreationInfo: MegolmBackupCreationInfo): KeysVersion {
            val body = mapOf("algorithm" to keysBackupCreationInfo.algorithm, "auth_data" to keysBackupCreationInfo.authData)
            return executeRequest(globalErrorReceiver) { keysBackupApi.createKeysBackupVersion(body) }.also { report(KeysBackupState.ReadyToBackUp) }
        }
    }

    override fun keysBackupService(): KeysBackupService = keysBackupService

    /**
     * The keys it made, kept in memory (there is no crypto store), trusted as this device made them while the user's
     * master key on the server (as its keys/query last gave it) is theirs: a master key made elsewhere since invalidates them.
     */
    private val crossSigningService = object : CrossSigningService {
        @Volatile private var privateKeys: PrivateKeysInfo? = null

        /** The user's public master key on the server, as its keys/query last gave it. */
        @Volatile var serverMasterKey: String? = null

        /** The public master key of [privateKeys], which the devices' trust is checked against. */
        @Volatile var masterKey: String? = null

        override fun isCrossSigningVerified() = privateKeys != null && serverMasterKey == masterKey

        override fun isCrossSigningInitialized() = serverMasterKey != null

        override fun canCrossSign() = privateKeys != null

        override fun allPrivateKeysKnown() = privateKeys != null

        override suspend fun initializeCrossSigning(uiaInterceptor: UserInteractiveAuthInterceptor?) {
            val (body, keys) = withContext(Dispatchers.Default) { generateCrossSigningKeys(userId) }
            // Kept as the server answers: a keys/query answered meanwhile (the upload tells the sync) is read after them.
            executeRequestWithAuth(globalErrorReceiver, uiaInterceptor) { auth ->
                keysLock.withLock {
                    cryptoApi.uploadSigningKeys(auth?.let { body + ("auth" to it) } ?: body)
                    masterKey = ((body["master_key"] as Map<*, *>)["keys"] as Map<*, *>).values.first() as String
                    serverMasterKey = masterKey
                    privateKeys = keys
                }
            }
            onDevicesChanged(listOf(userId))
        }

        override suspend fun trustFromPrivateKeys(privateKeys: PrivateKeysInfo): Boolean {
            onDevicesChanged(listOf(userId))?.join()
            val master = serverMasterKey ?: return false
            val check = master.toByteArray()
            if (privateKeys.master?.let { verifyEd25519(master, check, signEd25519(it, check)) } != true) return false
            keysLock.withLock {
                masterKey = master
                this.privateKeys = privateKeys
            }
            privateKeys.selfSigned?.let { crossSign(deviceId, it) } ?: onDevicesChanged(listOf(userId))
            return true
        }

        override fun getCrossSigningPrivateKeys() = privateKeys
    }

    override fun crossSigningService(): CrossSigningService = crossSigningService

    /**
     * Verification requests, their QR codes and SAS by to-device events; a done one marks the other device verified here,
     * and one of the user's own devices is cross-signed when this device holds the self-signing key.
     */
    private val verificationService = ToDeviceVerificationService(cryptoApi, userId, deviceId, sessionScope, { crossSigningService.canCrossSign() }) { user, device ->
        setDeviceVerification(DeviceTrustLevel(crossSigningVerified = false, locallyVerified = true), user, device)
        // Signed in the session's scope: a verification may end in a screen's call (its user confirming last on the emoji
        // step), whose scope is cancelled as the sheet moves on to its conclusion.
        if (user == userId) crossSigningService.getCrossSigningPrivateKeys()?.selfSigned?.let { sessionScope.launch { crossSign(device, it) } }
    }

    /**
     * Signs the server's keys of the user's device [device] with the self-signing key ([seed]: its private key) and
     * uploads the signature (keys/signatures/upload); the user's devices are then fetched again with it.
     */
    private suspend fun crossSign(device: String, seed: String) {
        try {
            val keys = executeRequest(globalErrorReceiver) { cryptoApi.queryKeys(mapOf("device_keys" to mapOf(userId to listOf(device)))) }
            @Suppress("UNCHECKED_CAST")
            val deviceKeys = ((keys["device_keys"] as? Map<*, *>)?.get(userId) as? Map<*, *>)?.get(device) as? Map<String, Any> ?: return
            val selfSigningKey = keyOf((keys["self_signing_keys"] as? Map<*, *>)?.get(userId)) ?: return
            val signature = signEd25519(seed, canonicalJson(deviceKeys - "signatures" - "unsigned").toByteArray())
            val signed = deviceKeys - "unsigned" + ("signatures" to mapOf(userId to mapOf("ed25519:$selfSigningKey" to signature)))
            executeRequest(globalErrorReceiver) { cryptoApi.uploadSignatures(mapOf(userId to mapOf(device to signed))) }
            onDevicesChanged(listOf(userId))
        } catch (failure: Throwable) {
            Timber.w(failure, "Cross-signing of $device failed")
        }
    }

    /** The Ed25519 signature (base64) of [data] by the private key [seed] (base64). */
    private fun signEd25519(seed: String, data: ByteArray) = b64(Signature.getInstance("Ed25519").run {
        initSign(KeyFactory.getInstance("Ed25519").generatePrivate(EdECPrivateKeySpec(NamedParameterSpec.ED25519, Base64.getDecoder().decode(seed))))
        update(data)
        sign()
    })

    /** Whether [signed] carries a valid signature of [user] by the Ed25519 public key [key]. */
    private fun signedBy(signed: Map<*, *>?, user: String, key: String?): Boolean {
        val signature = (((signed?.get("signatures") as? Map<*, *>)?.get(user) as? Map<*, *>)?.get("ed25519:$key") as? String) ?: return false
        return verifyEd25519(key!!, canonicalJson(signed - "signatures" - "unsigned").toByteArray(), signature)
    }

    /** The one public key of a cross-signing key's JSON. */
    private fun keyOf(crossSigningKey: Any?) = ((crossSigningKey as? Map<*, *>)?.get("keys") as? Map<*, *>)?.values?.firstOrNull() as? String

    /** The users' devices as the server's keys/query last gave them, without their trust. */
    private val devices = ConcurrentHashMap<String, List<CryptoDeviceInfo>>()

    /** The trust set on this device by a verification or by hand, by user and device id. */
    private val localTrust = ConcurrentHashMap<Pair<String, String>, Boolean>()

    /** Held while the cross-signing keys are uploaded and kept, and while a keys/query is asked and its answer read: answers are read in the order asked. */
    private val keysLock = Mutex()

    /** Counts the changes of the devices and their trust, for the live lists. */
    private val devicesChanges = MutableStateFlow(0)

    init {
        // The session starts: this device's keys go to the server, then its user's devices are fetched.
        sessionScope.launch {
            runCatching { verificationService.uploadDeviceKeys() }.onFailure { Timber.w(it, "Device keys upload failed") }
            onDevicesChanged(listOf(userId))
        }
    }

    /** The to-device events of a sync answer. */
    fun onToDeviceEvents(events: List<Event>) = verificationService.onToDeviceEvents(events)

    /** The users whose devices changed (a sync answer's device lists): their devices are fetched again (the job that does it). */
    fun onDevicesChanged(userIds: List<String>): Job? {
        if (userIds.isEmpty()) return null
        return sessionScope.launch {
            try {
                keysLock.withLock {
                    val answer = executeRequest(globalErrorReceiver) { cryptoApi.queryKeys(mapOf("device_keys" to userIds.associateWith { emptyList<String>() })) }
                    userIds.forEach { user ->
                        // Cross-signed: by the user's self-signing key, which the master key that this device trusts signed.
                        val selfSigning = (answer["self_signing_keys"] as? Map<*, *>)?.get(user) as? Map<*, *>
                        val selfSigningKey = keyOf(selfSigning).takeIf { user == userId && signedBy(selfSigning, user, crossSigningService.masterKey) }
                        devices[user] = ((answer["device_keys"] as? Map<*, *>)?.get(user) as? Map<*, *>).orEmpty().map { (id, json) ->
                            val keys = (json as? Map<*, *>)?.get("keys") as? Map<*, *>
                            val name = ((json as? Map<*, *>)?.get("unsigned") as? Map<*, *>)?.get("device_display_name") as? String
                            CryptoDeviceInfo(id as String, user, keys?.entries?.associate { it.key as String to it.value as String }, name,
                                    DeviceTrustLevel(crossSigningVerified = selfSigningKey != null && signedBy(json as? Map<*, *>, user, selfSigningKey), locallyVerified = null))
                        }
                    }
                    // A master key is only ever replaced, never removed: an answer without one was sent before one was uploaded.
                    if (userId in userIds) keyOf((answer["master_keys"] as? Map<*, *>)?.get(userId))?.let { crossSigningService.serverMasterKey = it }
                }
                devicesChanges.value++
            } catch (failure: Throwable) {
                Timber.w(failure, "Devices query failed")
            }
        }
    }

    /** The devices known of [userId] with their trust (cross-signed, and set here); the first ask for a user fetches theirs. */
    override fun getCryptoDeviceInfo(userId: String): List<CryptoDeviceInfo> {
        val known = devices[userId] ?: return emptyList<CryptoDeviceInfo>().also { onDevicesChanged(listOf(userId)) }
        return known.map { it.copy(trustLevel = DeviceTrustLevel(it.trustLevel?.crossSigningVerified == true, localTrust[userId to it.deviceId])) }
    }

    /**
     * Asks the server again for the devices of [userId] when collected, and emits first once it answered (a current list);
     * then on their changes and when the user's master key on the server is learnt.
     */
    override fun getLiveCryptoDeviceInfo(userId: String): Flow<List<CryptoDeviceInfo>> =
            devicesChanges.onStart { onDevicesChanged(listOf(userId))?.join() }.map { getCryptoDeviceInfo(userId) to crossSigningService.serverMasterKey }
                    .distinctUntilChanged().map { it.first }

    /** Keeps the trust set by hand or by a verification (in memory: there is no crypto store). */
    override suspend fun setDeviceVerification(trustLevel: DeviceTrustLevel, userId: String, deviceId: String) {
        localTrust[userId to deviceId] = trustLevel.locallyVerified == true
        devicesChanges.value++
    }

    /** Deletes the device on the server, then fetches the user's devices again. */
    override suspend fun deleteDevice(deviceId: String, userInteractiveAuthInterceptor: org.gallarel.android.sdk.api.auth.UserInteractiveAuthInterceptor) {
        deleteDeviceTask.execute(org.gallarel.android.sdk.internal.crypto.tasks.DeleteDeviceTask.Params(deviceId, userInteractiveAuthInterceptor))
        onDevicesChanged(listOf(userId))?.join()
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

    /**
     * Decrypts a key export file (in its armour, base64: version 1, salt, iv, rounds, the AES-256-CTR ciphertext, the
     * HMAC-SHA-256 of all before it; both keys by PBKDF2-HMAC-SHA-512 of [password]) and keeps its sessions as a restore does.
     */
    override suspend fun importRoomKeys(roomKeysAsArray: ByteArray, password: String): ImportRoomKeysResult = withContext(Dispatchers.Default) {
        val data = Base64.getMimeDecoder().decode(String(roomKeysAsArray).substringAfter(EXPORT_HEADER).substringBefore(EXPORT_FOOTER).trim())
        if (data.size < 69 || data[0] != 1.toByte()) throw InvalidParameterException("Not a key file")
        val keys = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA512")
                .generateSecret(PBEKeySpec(password.toCharArray(), data.copyOfRange(1, 17), ByteBuffer.wrap(data, 33, 4).int, 512)).encoded
        if (!MessageDigest.isEqual(hmacSha256(keys.copyOfRange(32, 64), data.copyOf(data.size - 32)), data.copyOfRange(data.size - 32, data.size))) {
            throw InvalidParameterException("Wrong passphrase")
        }
        val json = String(Cipher.getInstance("AES/CTR/NoPadding").run {
            init(Cipher.DECRYPT_MODE, SecretKeySpec(keys.copyOf(32), "AES"), IvParameterSpec(data.copyOfRange(17, 33)))
            doFinal(data, 37, data.size - 69)
        })
        val moshi = Moshi.Builder().build()
        val sessions = moshi.adapter(List::class.java).fromJson(json).orEmpty().filterIsInstance<Map<*, *>>()
        ImportRoomKeysResult(sessions.size, sessions.count {
            restoredSessions.put("${it["room_id"]}|${it["session_id"]}", moshi.adapter(Map::class.java).toJson(it)) == null
        })
    }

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

    private fun b64(bytes: ByteArray) = Base64.getEncoder().withoutPadding().encodeToString(bytes)

    /** Whether [signature] (base64) is the Ed25519 signature of [data] by the public key [key] (base64, raw 32 bytes). */
    private fun verifyEd25519(key: String, data: ByteArray, signature: String) = runCatching {
        val publicKey = KeyFactory.getInstance("Ed25519").generatePublic(X509EncodedKeySpec(ED25519_X509_PREFIX + Base64.getDecoder().decode(key)))
        Signature.getInstance("Ed25519").run {
            initVerify(publicKey)
            update(data)
            verify(Base64.getDecoder().decode(signature))
        }
    }.getOrDefault(false)

    private companion object {
        const val PAGE_SIZE = 20

        const val EXPORT_HEADER = "-----BEGIN MEGOLM SESSION DATA-----"
        const val EXPORT_FOOTER = "-----END MEGOLM SESSION DATA-----"

        /** The X.509 header of an Ed25519 public key, before its 32 bytes. */
        val ED25519_X509_PREFIX = byteArrayOf(0x30, 0x2a, 0x30, 0x05, 0x06, 0x03, 0x2b, 0x65, 0x70, 0x03, 0x21, 0x00)
    }
}
