package org.gallarel.android.sdk.internal.crypto.verification

import android.os.Handler
import android.os.Looper
import app.crypto.upload.toWireName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.gallarel.android.sdk.api.session.crypto.verification.QrCodeVerificationTransaction
import org.gallarel.android.sdk.api.session.crypto.verification.VerificationListener
import org.gallarel.android.sdk.api.session.crypto.verification.VerificationMethod
import org.gallarel.android.sdk.api.session.crypto.verification.VerificationRequest
import org.gallarel.android.sdk.api.session.crypto.verification.VerificationService
import org.gallarel.android.sdk.api.session.crypto.verification.VerificationTransaction
import org.gallarel.android.sdk.api.session.crypto.verification.VerificationTxState
import org.gallarel.android.sdk.api.session.events.model.Event
import org.gallarel.android.sdk.internal.crypto.api.CryptoApi
import timber.log.Timber
import java.security.KeyPairGenerator
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The verification requests of this device ([deviceId] of [userId]), made and answered by to-device events through
 * the chat server (request, ready, cancel, start, done), and the QR code method in them: a ready side that shows a
 * code ("m.qr_code.show.v1", the other side scanning) makes it ("MATRIX", version 2, the mode, the transaction id, two
 * keys, a random shared secret); the side that scans checks the keys and sends a start of "m.reciprocate.v1" with the
 * secret; the showing side checks the secret, its user confirms, and both send done. The keys are the users' master
 * cross-signing keys and the devices' Ed25519 keys as the server has them; this device's key is made in memory (the
 * build has no olm account) and uploaded with its first request or answer. SAS is not done.
 */
internal class ToDeviceVerificationService(
        private val cryptoApi: CryptoApi,
        private val userId: String,
        private val deviceId: String,
        private val sessionScope: CoroutineScope,
        private val canCrossSign: () -> Boolean
) : VerificationService {

    private val listeners = CopyOnWriteArraySet<VerificationListener>()
    private val requests = ConcurrentHashMap<String, Pending>()
    private val main = Handler(Looper.getMainLooper())
    private val incoming = Mutex()
    private val deviceKey = KeyPairGenerator.getInstance("Ed25519", "SunEC").generateKeyPair()
    private val deviceKeyBase64 = b64(deviceKey.public.encoded.takeLast(32).toByteArray())
    @Volatile private var keysUploaded = false

    private inner class Pending(val transactionId: String, val otherUserId: String, val isIncoming: Boolean) {
        var otherDeviceId: String? = null
        var ourMethods = emptyList<String>()
        var otherMethods = emptyList<String>()
        var ready = false
        var finished = false
        var cancelReason: String? = null
        var qr: QrTransaction? = null

        fun toRequest() = VerificationRequest(transactionId, otherUserId, isIncoming, finished, ready, cancelReason,
                ready && SHOW in otherMethods && SCAN in ourMethods)
    }

    private inner class QrTransaction(val pending: Pending, override val qrCodeText: String?, val secret: ByteArray?) : QrCodeVerificationTransaction {
        override val transactionId get() = pending.transactionId
        override val otherUserId get() = pending.otherUserId
        @Volatile override var state = VerificationTxState.Started

        override suspend fun otherUserScannedMyQrCode() {
            if (state != VerificationTxState.QrScannedByOther) return
            send(DONE, pending, emptyMap())
            state = VerificationTxState.Verified
            txUpdated(this)
        }

        override suspend fun otherUserDidNotScannedMyQrCode() = cancel(pending, "m.user", "The user did not see the code scanned")
    }

    override fun addListener(listener: VerificationListener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: VerificationListener) {
        listeners.remove(listener)
    }

    override fun getExistingVerificationRequest(otherUserId: String, transactionId: String) =
            requests[transactionId]?.takeIf { it.otherUserId == otherUserId }?.toRequest()

    override fun getExistingTransaction(otherUserId: String, transactionId: String): VerificationTransaction? =
            requests[transactionId]?.takeIf { it.otherUserId == otherUserId }?.qr

    override suspend fun requestKeyVerification(methods: List<VerificationMethod>, otherUserId: String): VerificationRequest {
        uploadDeviceKeys()
        val pending = Pending(UUID.randomUUID().toString(), otherUserId, false).apply { ourMethods = methods.map { it.toWireName() } }
        requests[pending.transactionId] = pending
        send(REQUEST, pending, mapOf("from_device" to deviceId, "methods" to pending.ourMethods, "timestamp" to System.currentTimeMillis()))
        val request = pending.toRequest()
        main.post { listeners.forEach { it.verificationRequestCreated(request) } }
        return request
    }

    override suspend fun readyPendingVerification(methods: List<VerificationMethod>, otherUserId: String, transactionId: String) {
        val pending = requests[transactionId]?.takeIf { it.isIncoming && !it.ready && !it.finished } ?: return
        uploadDeviceKeys()
        pending.ourMethods = methods.map { it.toWireName() }
        send(READY, pending, mapOf("from_device" to deviceId, "methods" to pending.ourMethods))
        becomeReady(pending)
    }

    override suspend fun cancelVerificationRequest(otherUserId: String, transactionId: String) {
        requests[transactionId]?.takeIf { !it.finished }?.let { cancel(it, "m.user", "The user cancelled the verification") }
    }

    override suspend fun startKeyVerification(method: VerificationMethod, otherUserId: String, transactionId: String): VerificationTransaction =
            throw UnsupportedOperationException("No SAS engine")

    override suspend fun reciprocateQRVerification(otherUserId: String, transactionId: String, scannedData: String): VerificationTransaction? {
        val pending = requests[transactionId]?.takeIf { it.otherUserId == otherUserId && it.ready && !it.finished } ?: return null
        val bytes = scannedData.toByteArray(Charsets.ISO_8859_1)
        if (bytes.size < 10 || String(bytes, 0, 6, Charsets.ISO_8859_1) != "MATRIX" || bytes[6] != 2.toByte()) return null
        val mode = bytes[7].toInt()
        val length = (bytes[8].toInt() and 0xff shl 8) or (bytes[9].toInt() and 0xff)
        if (bytes.size < 10 + length + 64 + 8 || String(bytes, 10, length, Charsets.UTF_8) != transactionId) return null
        val key1 = b64(bytes.copyOfRange(10 + length, 42 + length))
        val key2 = b64(bytes.copyOfRange(42 + length, 74 + length))
        val keys = queryKeys(otherUserId)
        val myMaster = masterKey(keys, userId).takeIf { canCrossSign() }
        val matches = when (mode) {
            0 -> otherUserId != userId && key1 == masterKey(keys, otherUserId) && key2 == myMaster
            1 -> otherUserId == userId && key2 == deviceKeyBase64
            2 -> otherUserId == userId && key1 == deviceKeyOf(keys, pending.otherDeviceId) && key2 == myMaster
            else -> false
        }
        if (!matches) return null
        val tx = QrTransaction(pending, null, null).apply { state = VerificationTxState.WaitingOtherReciprocateConfirm }
        pending.qr = tx
        send(START, pending, mapOf("from_device" to deviceId, "method" to RECIPROCATE, "secret" to b64(bytes.copyOfRange(74 + length, bytes.size))))
        txUpdated(tx)
        return tx
    }

    /** The to-device events of a sync answer: those of the verifications are handled in their order. */
    fun onToDeviceEvents(events: List<Event>) {
        val verification = events.filter { it.type?.startsWith(PREFIX) == true && it.senderId != null && it.content?.get("transaction_id") is String }
        if (verification.isEmpty()) return
        sessionScope.launch {
            incoming.withLock {
                verification.forEach { runCatching { onEvent(it.type!!, it.senderId!!, it.content!!) }.onFailure { Timber.w(it, "Verification event failed") } }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun onEvent(type: String, sender: String, content: Map<String, Any>) {
        val transactionId = content["transaction_id"] as String
        if (type == REQUEST) {
            if (content["from_device"] == deviceId || requests.containsKey(transactionId)) return
            val pending = Pending(transactionId, sender, true).apply {
                otherDeviceId = content["from_device"] as? String
                otherMethods = content["methods"] as? List<String> ?: emptyList()
            }
            requests[transactionId] = pending
            val request = pending.toRequest()
            main.post { listeners.forEach { it.verificationRequestCreated(request) } }
            return
        }
        val pending = requests[transactionId]?.takeIf { it.otherUserId == sender && !it.finished } ?: return
        when (type) {
            READY -> if (!pending.isIncoming && !pending.ready) {
                pending.otherDeviceId = content["from_device"] as? String
                pending.otherMethods = content["methods"] as? List<String> ?: emptyList()
                becomeReady(pending)
            }
            CANCEL -> cancelled(pending, content["code"] as? String ?: "m.user")
            START -> {
                val tx = pending.qr?.takeIf { it.secret != null && content["method"] == RECIPROCATE } ?: return
                if (content["secret"] == b64(tx.secret!!)) {
                    tx.state = VerificationTxState.QrScannedByOther
                    txUpdated(tx)
                } else {
                    cancel(pending, "m.key_mismatch", "The secret of the scanned code does not match")
                }
            }
            DONE -> {
                val tx = pending.qr ?: return
                if (tx.state == VerificationTxState.WaitingOtherReciprocateConfirm) {
                    send(DONE, pending, emptyMap())
                    tx.state = VerificationTxState.Verified
                    txUpdated(tx)
                }
                if (tx.state == VerificationTxState.Verified) {
                    pending.finished = true
                    updated(pending)
                }
            }
        }
    }

    /** Both sides accepted: when this side shows a code that the other can scan, it is made now. */
    private suspend fun becomeReady(pending: Pending) {
        if (SHOW in pending.ourMethods && SCAN in pending.otherMethods) {
            val keys = queryKeys(pending.otherUserId)
            val myMaster = masterKey(keys, userId).takeIf { canCrossSign() }
            val (mode, key1, key2) = when {
                pending.otherUserId != userId -> Triple(0, myMaster, masterKey(keys, pending.otherUserId))
                myMaster != null -> Triple(1, myMaster, deviceKeyOf(keys, pending.otherDeviceId))
                else -> Triple(2, deviceKeyBase64, masterKey(keys, userId))
            }
            if (key1 != null && key2 != null) {
                val secret = ByteArray(16).also { SecureRandom().nextBytes(it) }
                val transaction = pending.transactionId.toByteArray(Charsets.UTF_8)
                val code = "MATRIX".toByteArray(Charsets.ISO_8859_1) +
                        byteArrayOf(2, mode.toByte(), (transaction.size shr 8).toByte(), transaction.size.toByte()) +
                        transaction + Base64.getDecoder().decode(key1) + Base64.getDecoder().decode(key2) + secret
                pending.qr = QrTransaction(pending, String(code, Charsets.ISO_8859_1), secret)
            }
        }
        pending.ready = true
        updated(pending)
    }

    private suspend fun cancel(pending: Pending, code: String, reason: String) {
        send(CANCEL, pending, mapOf("code" to code, "reason" to reason))
        cancelled(pending, code)
    }

    private fun cancelled(pending: Pending, code: String) {
        pending.finished = true
        pending.cancelReason = code
        pending.qr?.let {
            it.state = VerificationTxState.Cancelled
            txUpdated(it)
        }
        updated(pending)
    }

    private fun updated(pending: Pending) {
        val request = pending.toRequest()
        main.post { listeners.forEach { it.verificationRequestUpdated(request) } }
    }

    private fun txUpdated(tx: VerificationTransaction) = main.post { listeners.forEach { it.transactionUpdated(tx) } }

    private suspend fun send(type: String, pending: Pending, content: Map<String, Any>) {
        val message = content + ("transaction_id" to pending.transactionId)
        cryptoApi.sendToDevice(type, UUID.randomUUID().toString(),
                mapOf("messages" to mapOf(pending.otherUserId to mapOf((pending.otherDeviceId ?: "*") to message))))
    }

    private suspend fun uploadDeviceKeys() {
        if (keysUploaded) return
        cryptoApi.uploadKeys(mapOf("device_keys" to mapOf("user_id" to userId, "device_id" to deviceId,
                "keys" to mapOf("ed25519:$deviceId" to deviceKeyBase64))))
        keysUploaded = true
    }

    private suspend fun queryKeys(otherUserId: String) =
            cryptoApi.queryKeys(mapOf("device_keys" to setOf(userId, otherUserId).associateWith { emptyList<String>() }))

    private fun masterKey(keys: Map<String, Any>, user: String) =
            (((keys["master_keys"] as? Map<*, *>)?.get(user) as? Map<*, *>)?.get("keys") as? Map<*, *>)?.values?.firstOrNull() as? String

    private fun deviceKeyOf(keys: Map<String, Any>, device: String?) =
            ((((keys["device_keys"] as? Map<*, *>)?.get(userId) as? Map<*, *>)?.get(device) as? Map<*, *>)?.get("keys") as? Map<*, *>)?.get("ed25519:$device") as? String

    private fun b64(bytes: ByteArray) = Base64.getEncoder().withoutPadding().encodeToString(bytes)

    private companion object {
        const val PREFIX = "m.key.verification."
        const val REQUEST = "m.key.verification.request"
        const val READY = "m.key.verification.ready"
        const val START = "m.key.verification.start"
        const val CANCEL = "m.key.verification.cancel"
        const val DONE = "m.key.verification.done"
        const val RECIPROCATE = "m.reciprocate.v1"
        val SHOW = VerificationMethod.QR_CODE_SHOW.toWireName()
        val SCAN = VerificationMethod.QR_CODE_SCAN.toWireName()
    }
}
