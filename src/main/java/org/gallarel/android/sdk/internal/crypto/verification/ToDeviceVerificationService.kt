/*
 * Keeps one Pending per transaction id in a shared map, with at most one QR and one SAS
 * transaction hanging off it; app calls and to-device events from sync both move that state
 * forward. Incoming events are handled one after another under a mutex, and
 * userHasVerifiedShortCode takes the same mutex, so the SAS steps never interleave. Every change
 * reaches the listeners through posts to the main thread, each carrying a fresh
 * VerificationRequest snapshot or the transaction itself. Outgoing events go through send, to the
 * other device, or to every device of the other user while that device is unknown. Key checks
 * query the server each time rather than caching keys.
 */
package org.gallarel.android.sdk.internal.crypto.verification

import android.os.Handler
import android.os.Looper
import app.crypto.upload.toWireName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import com.fenlavel.chat.R
import org.gallarel.android.sdk.api.session.crypto.verification.EmojiRepresentation
import org.gallarel.android.sdk.api.session.crypto.verification.QrCodeVerificationTransaction
import org.gallarel.android.sdk.api.session.crypto.verification.SasVerificationTransaction
import org.gallarel.android.sdk.api.session.crypto.verification.VerificationListener
import org.gallarel.android.sdk.api.session.crypto.verification.VerificationMethod
import org.gallarel.android.sdk.api.session.crypto.verification.VerificationRequest
import org.gallarel.android.sdk.api.session.crypto.verification.VerificationService
import org.gallarel.android.sdk.api.session.crypto.verification.VerificationTransaction
import org.gallarel.android.sdk.api.session.crypto.verification.VerificationTxState
import org.gallarel.android.sdk.api.session.events.model.Event
import org.gallarel.android.sdk.internal.crypto.api.CryptoApi
import org.gallarel.android.sdk.internal.crypto.crosssigning.canonicalJson
import org.gallarel.android.sdk.internal.crypto.keysbackup.curve25519Agreement
import org.gallarel.android.sdk.internal.crypto.keysbackup.curve25519PublicKey
import org.gallarel.android.sdk.internal.crypto.keysbackup.hkdfSha256
import org.gallarel.android.sdk.internal.crypto.keysbackup.hmacSha256
import org.gallarel.android.sdk.internal.crypto.keysbackup.randomKey
import timber.log.Timber
import java.security.KeyPairGenerator
import java.security.MessageDigest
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
 * build has no olm account) and uploaded when the session starts. SAS ("m.sas.v1", [SasTransaction]) is done with the
 * JDK's X25519, HKDF of HMAC-SHA-256, and SHA-256 for the commitment. A done verification hands the other device to
 * [onVerified].
 */
internal class ToDeviceVerificationService(
        private val cryptoApi: CryptoApi,
        private val userId: String,
        private val deviceId: String,
        private val sessionScope: CoroutineScope,
        private val canCrossSign: () -> Boolean,
        private val onVerified: suspend (userId: String, deviceId: String) -> Unit
) : VerificationService {

    /**
     * Copy-on-write, so the main-thread loops that notify listeners can run while listeners are
     * added or removed on other threads.
     */
    private val listeners = CopyOnWriteArraySet<VerificationListener>()
    /**
     * Keyed by transaction id, for requests in both directions; nothing here removes an entry, so
     * finished requests stay and are skipped by their finished flag.
     */
    private val requests = ConcurrentHashMap<String, Pending>()
    private val main = Handler(Looper.getMainLooper())
    /**
     * Guards incoming event handling and the user's SAS confirmation, so a MAC event and the
     * confirmation cannot both run checkMac at once.
     */
    private val incoming = Mutex()
    /**
     * A new Ed25519 key pair for each service instance, held only in memory.
     */
    private val deviceKey = KeyPairGenerator.getInstance("Ed25519").generateKeyPair()
    /**
     * The JDK's X.509 encoding of an Ed25519 public key ends with the 32 raw key bytes, the form
     * uploaded and put into QR codes.
     */
    private val deviceKeyBase64 = b64(deviceKey.public.encoded.takeLast(32).toByteArray())
    /**
     * Set only after an upload returns, so a failed upload is tried again on the next call.
     */
    @Volatile private var keysUploaded = false

    /**
     * isIncoming is true when the other side sent the request.
     */
    private inner class Pending(val transactionId: String, val otherUserId: String, val isIncoming: Boolean) {
        /**
         * Null until known; send then addresses "*", every device of the other user.
         */
        var otherDeviceId: String? = null
        var ourMethods = emptyList<String>()
        var otherMethods = emptyList<String>()
        var ready = false
        /**
         * Set by finish or by a cancel; once true, incoming events for this request are ignored.
         */
        var finished = false
        var cancelReason: String? = null
        var qr: QrTransaction? = null
        var sas: SasTransaction? = null
        /**
         * The other side's done arrived during SAS; the request finishes once this and this side's
         * own verification are both true, whichever comes last.
         */
        var otherDone = false

        /**
         * The last argument says this side can scan a code the other shows: the request is ready,
         * the other side shows and this side scans.
         */
        fun toRequest() = VerificationRequest(transactionId, otherUserId, isIncoming, finished, ready, cancelReason,
                ready && SHOW in otherMethods && SCAN in ourMethods)
    }

    /**
     * On the showing side, becomeReady sets [qrCodeText] and [secret]; on the scanning side both
     * are null.
     */
    private inner class QrTransaction(val pending: Pending, override val qrCodeText: String?, val secret: ByteArray?) : QrCodeVerificationTransaction {
        override val transactionId get() = pending.transactionId
        override val otherUserId get() = pending.otherUserId
        @Volatile override var state = VerificationTxState.Started

        override suspend fun otherUserScannedMyQrCode() {
            // Reached only after the other side's reciprocate start carried the right secret; in
            // any other state the call does nothing.
            if (state != VerificationTxState.QrScannedByOther) return
            send(DONE, pending, emptyMap())
            state = VerificationTxState.Verified
            txUpdated(this)
            // The verification is reported only when the other device is known; the request
            // finishes when the other side's done arrives.
            pending.otherDeviceId?.let { onVerified(pending.otherUserId, it) }
        }

        override suspend fun otherUserDidNotScannedMyQrCode() = cancel(pending, "m.user", "The user did not see the code scanned")
    }

    /**
     * A SAS verification ("m.sas.v1"): the starter sends start, the other side accepts with a commitment to its key,
     * both send their X25519 keys, the short code is HKDF of the shared secret; once the user confirms it, each side
     * sends the MAC of its device key, checks the other's and sends done.
     */
    private inner class SasTransaction(val pending: Pending, val startContent: Map<String, Any>, val isStarter: Boolean) : SasVerificationTransaction {
        override val transactionId get() = pending.transactionId
        override val otherUserId get() = pending.otherUserId
        @Volatile override var state = VerificationTxState.Started
        val privateKey = randomKey()
        val publicKey = b64(curve25519PublicKey(privateKey))
        var commitment: String? = null
        var sharedSecret: ByteArray? = null
        var sas: ByteArray? = null
        var theirMac: Map<*, *>? = null

        /**
         * The 6 bytes fold into a 48-bit number whose top 42 bits give seven 6-bit indexes,
         * highest first; a first byte of 0xFC makes the first index 63, the last entry of EMOJIS.
         */
        override fun getEmojiCodeRepresentation() = sas?.let { bytes ->
            val bits = bytes.fold(0L) { acc, b -> acc shl 8 or (b.toLong() and 0xff) }
            (0 until 7).map { EMOJIS[(bits shr (42 - 6 * it)).toInt() and 63] }
        }.orEmpty()

        /**
         * The top 39 bits split into three 13-bit numbers, each plus 1000, so each group is 1000
         * to 9191; six zero bytes give "1000 1000 1000".
         */
        override fun getDecimalCodeRepresentation() = sas?.let { bytes ->
            val bits = bytes.fold(0L) { acc, b -> acc shl 8 or (b.toLong() and 0xff) } shr 9
            (0 until 3).joinToString(" ") { ((bits shr (26 - 13 * it) and 0x1fff) + 1000).toString() }
        }

        /**
         * Holds the incoming lock so a MAC event cannot be handled halfway through this.
         */
        override suspend fun userHasVerifiedShortCode() = incoming.withLock {
            if (state != VerificationTxState.ShortCodeReady) return@withLock
            // This side's own user and device come first in the info; checkMac builds it with the
            // two sides swapped, as the other side built it.
            val info = "MATRIX_KEY_VERIFICATION_MAC$userId$deviceId${pending.otherUserId}${pending.otherDeviceId}$transactionId"
            val keyId = "ed25519:$deviceId"
            // "keys" is the MAC of the list of key ids, here the single id of this device's key.
            send(MAC, pending, mapOf("mac" to mapOf(keyId to mac(deviceKeyBase64, info + keyId)), "keys" to mac(keyId, info + "KEY_IDS")))
            state = VerificationTxState.ShortCodeAccepted
            txUpdated(this)
            // The other side's MAC may already be here; checkMac does nothing until both are.
            checkMac()
        }

        override suspend fun shortCodeDoesNotMatch() = cancel(pending, "m.mismatched_sas", "The short codes do not match")

        /** Both keys are known: the short code's 6 bytes. */
        fun keysExchanged(otherKey: String) {
            // Each side combines its own private key with the other's public key, and both get the
            // same shared secret.
            sharedSecret = curve25519Agreement(privateKey, Base64.getDecoder().decode(otherKey))
            val mine = "$userId|$deviceId|$publicKey"
            val theirs = "${pending.otherUserId}|${pending.otherDeviceId}|$otherKey"
            // The starter's triple comes first on both sides, so both build the same info and the
            // same 6 bytes.
            val info = "MATRIX_KEY_VERIFICATION_SAS|" + (if (isStarter) "$mine|$theirs" else "$theirs|$mine") + "|$transactionId"
            sas = hkdfSha256(sharedSecret!!, ByteArray(0), info.toByteArray(), 6)
            state = VerificationTxState.ShortCodeReady
            txUpdated(this)
        }

        /** Once this user confirmed and the other side's MAC came: checks it against the server's key of that device. */
        suspend fun checkMac() {
            // Goes on only once this user confirmed and the other's MAC came; whichever of the two
            // comes last runs the check.
            val macs = theirMac?.takeIf { state == VerificationTxState.ShortCodeAccepted } ?: return
            val info = "MATRIX_KEY_VERIFICATION_MAC${pending.otherUserId}${pending.otherDeviceId}$userId$deviceId$transactionId"
            val keyMacs = macs["mac"] as? Map<*, *> ?: emptyMap<String, String>()
            // The other device's Ed25519 key comes fresh from the server, not from the MAC event.
            val keys = queryKeys(pending.otherUserId)
            val keyId = "ed25519:${pending.otherDeviceId}"
            val deviceKey = ((((keys["device_keys"] as? Map<*, *>)?.get(pending.otherUserId) as? Map<*, *>)?.get(pending.otherDeviceId) as? Map<*, *>)
                    ?.get("keys") as? Map<*, *>)?.get(keyId) as? String
            // The key id list must be MACed as the sorted, comma-joined ids, and the MAC for the
            // device key must match the key the server has.
            val matches = macs["keys"] == mac(keyMacs.keys.map { it.toString() }.sorted().joinToString(","), info + "KEY_IDS") &&
                    deviceKey != null && keyMacs[keyId] == mac(deviceKey, info + keyId)
            if (!matches) return cancel(pending, "m.key_mismatch", "The keys do not match")
            send(DONE, pending, emptyMap())
            state = VerificationTxState.Verified
            txUpdated(this)
            onVerified(pending.otherUserId, pending.otherDeviceId!!)
            // If the other side's done has not come yet, the DONE handler finishes the request
            // later.
            if (pending.otherDone) finish(pending)
        }

        /**
         * Each MAC gets its own 32-byte HKDF key from the shared secret and its info; the result
         * is unpadded base64.
         */
        private fun mac(value: String, info: String) =
                b64(hmacSha256(hkdfSha256(sharedSecret!!, ByteArray(0), info.toByteArray(), 32), value.toByteArray()))
    }

    override fun addListener(listener: VerificationListener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: VerificationListener) {
        listeners.remove(listener)
    }

    /**
     * Both lookups check the other user as well as the transaction id.
     */
    override fun getExistingVerificationRequest(otherUserId: String, transactionId: String) =
            requests[transactionId]?.takeIf { it.otherUserId == otherUserId }?.toRequest()

    override fun getExistingTransaction(otherUserId: String, transactionId: String): VerificationTransaction? =
            requests[transactionId]?.takeIf { it.otherUserId == otherUserId }?.let { it.qr ?: it.sas }

    override suspend fun requestKeyVerification(methods: List<VerificationMethod>, otherUserId: String, otherDeviceId: String?): VerificationRequest {
        // This device's key goes up first so the other side can find it when it checks keys.
        uploadDeviceKeys()
        // A random UUID is the transaction id; the request goes out, so isIncoming is false.
        val pending = Pending(UUID.randomUUID().toString(), otherUserId, false).apply {
            ourMethods = methods.map { it.toWireName() }
            this.otherDeviceId = otherDeviceId
        }
        requests[pending.transactionId] = pending
        send(REQUEST, pending, mapOf("from_device" to deviceId, "methods" to pending.ourMethods, "timestamp" to System.currentTimeMillis()))
        val request = pending.toRequest()
        // The snapshot is made now; listeners get it later on the main thread.
        main.post { listeners.forEach { it.verificationRequestCreated(request) } }
        return request
    }

    override suspend fun readyPendingVerification(methods: List<VerificationMethod>, otherUserId: String, transactionId: String) {
        // Only an incoming request that is neither ready nor finished; anything else returns
        // silently.
        val pending = requests[transactionId]?.takeIf { it.isIncoming && !it.ready && !it.finished } ?: return
        uploadDeviceKeys()
        pending.ourMethods = methods.map { it.toWireName() }
        send(READY, pending, mapOf("from_device" to deviceId, "methods" to pending.ourMethods))
        becomeReady(pending)
    }

    override suspend fun cancelVerificationRequest(otherUserId: String, transactionId: String) {
        requests[transactionId]?.takeIf { !it.finished }?.let { cancel(it, "m.user", "The user cancelled the verification") }
    }

    override suspend fun startKeyVerification(method: VerificationMethod, otherUserId: String, transactionId: String): VerificationTransaction {
        // Only SAS can be started here, and only on a ready, open request of that user; anything
        // else throws.
        val pending = requests[transactionId]?.takeIf { it.otherUserId == otherUserId && it.ready && !it.finished && method == VerificationMethod.SAS }
                ?: throw IllegalStateException("No ready request $transactionId for $method")
        val content = mapOf("from_device" to deviceId, "method" to SAS_METHOD, "key_agreement_protocols" to listOf(KEY_AGREEMENT),
                "hashes" to listOf("sha256"), "message_authentication_codes" to listOf(MAC_METHOD), "short_authentication_string" to listOf("decimal", "emoji"))
        // The transaction id is added because send adds it to the wire content, and the other side
        // hashes the start content it received into its commitment.
        val tx = SasTransaction(pending, content + ("transaction_id" to transactionId), true)
        pending.sas = tx
        send(START, pending, content)
        txUpdated(tx)
        return tx
    }

    override suspend fun reciprocateQRVerification(otherUserId: String, transactionId: String, scannedData: String): VerificationTransaction? {
        // Every failed check below returns null without sending a cancel.
        val pending = requests[transactionId]?.takeIf { it.otherUserId == otherUserId && it.ready && !it.finished } ?: return null
        // ISO-8859-1 maps each char to one byte, undoing how becomeReady made the text.
        val bytes = scannedData.toByteArray(Charsets.ISO_8859_1)
        if (bytes.size < 10 || String(bytes, 0, 6, Charsets.ISO_8859_1) != "MATRIX" || bytes[6] != 2.toByte()) return null
        val mode = bytes[7].toInt()
        // Layout: "MATRIX", version byte 2, mode byte, a big-endian 2-byte id length, the id, two
        // 32-byte keys, then the secret; with a 36-character id, key1 is bytes 46 to 77, key2 78
        // to 109, and the secret starts at 110.
        val length = (bytes[8].toInt() and 0xff shl 8) or (bytes[9].toInt() and 0xff)
        // At least 8 bytes of secret must follow the keys, and the embedded id must be this
        // transaction's.
        if (bytes.size < 10 + length + 64 + 8 || String(bytes, 10, length, Charsets.UTF_8) != transactionId) return null
        val key1 = b64(bytes.copyOfRange(10 + length, 42 + length))
        val key2 = b64(bytes.copyOfRange(42 + length, 74 + length))
        val keys = queryKeys(otherUserId)
        // This user's master key counts only when this device can cross-sign; without it, modes 0
        // and 2 cannot match.
        val myMaster = masterKey(keys, userId).takeIf { canCrossSign() }
        // Mode 0 is another user (their master key, then ours); mode 1 is our own device showing
        // with a trusted master key, whose second key must be this device's; mode 2 is our own
        // device without one, whose first key must be its device key as the server has it, then
        // our master key.
        val matches = when (mode) {
            0 -> otherUserId != userId && key1 == masterKey(keys, otherUserId) && key2 == myMaster
            1 -> otherUserId == userId && key2 == deviceKeyBase64
            2 -> otherUserId == userId && key1 == deviceKeyOf(keys, pending.otherDeviceId) && key2 == myMaster
            else -> false
        }
        if (!matches) return null
        // This side now waits for the showing side to check the secret and send done.
        val tx = QrTransaction(pending, null, null).apply { state = VerificationTxState.WaitingOtherReciprocateConfirm }
        pending.qr = tx
        // The secret is every byte after the two keys, sent back for the showing side to compare.
        send(START, pending, mapOf("from_device" to deviceId, "method" to RECIPROCATE, "secret" to b64(bytes.copyOfRange(74 + length, bytes.size))))
        txUpdated(tx)
        return tx
    }

    /** The to-device events of a sync answer: those of the verifications are handled in their order. */
    fun onToDeviceEvents(events: List<Event>) {
        // Only verification events with a sender and a string transaction id pass; the rest are
        // left alone.
        val verification = events.filter { it.type?.startsWith(PREFIX) == true && it.senderId != null && it.content?.get("transaction_id") is String }
        if (verification.isEmpty()) return
        // Handled off the caller's thread; the mutex lets one batch run at a time.
        sessionScope.launch {
            incoming.withLock {
                // A failing event is logged, and the rest of the batch still runs.
                verification.forEach { runCatching { onEvent(it.type!!, it.senderId!!, it.content!!) }.onFailure { Timber.w(it, "Verification event failed") } }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun onEvent(type: String, sender: String, content: Map<String, Any>) {
        val transactionId = content["transaction_id"] as String
        if (type == REQUEST) {
            // A request from this device's own id, or a repeat of a known transaction, is dropped.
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
        // Every other event must come from the request's other user, and the request must still be
        // open.
        val pending = requests[transactionId]?.takeIf { it.otherUserId == sender && !it.finished } ?: return
        when (type) {
            // Only a request this side made takes a ready.
            READY -> if (!pending.isIncoming && !pending.ready) {
                pending.otherDeviceId = content["from_device"] as? String
                pending.otherMethods = content["methods"] as? List<String> ?: emptyList()
                becomeReady(pending)
            }
            // A cancel without a code counts as "m.user"; nothing is sent back.
            CANCEL -> cancelled(pending, content["code"] as? String ?: "m.user")
            // The other side started SAS; this side accepts with a commitment, the base64 SHA-256
            // of its public key followed by the canonical JSON of their start content.
            START -> if (content["method"] == SAS_METHOD && pending.ready && pending.sas == null) {
                val tx = SasTransaction(pending, content, false)
                pending.sas = tx
                tx.commitment = b64(MessageDigest.getInstance("SHA-256").digest((tx.publicKey + canonicalJson(content)).toByteArray()))
                send(ACCEPT, pending, mapOf("method" to SAS_METHOD, "key_agreement_protocol" to KEY_AGREEMENT, "hash" to "sha256",
                        "message_authentication_code" to MAC_METHOD, "short_authentication_string" to listOf("decimal", "emoji"), "commitment" to tx.commitment!!))
                txUpdated(tx)
            } else {
                // Otherwise it is a reciprocate start, handled only on the side that shows a code
                // and so holds a secret.
                val tx = pending.qr?.takeIf { it.secret != null && content["method"] == RECIPROCATE } ?: return
                // With the right secret the user must still confirm through
                // otherUserScannedMyQrCode; a wrong one cancels.
                if (content["secret"] == b64(tx.secret!!)) {
                    tx.state = VerificationTxState.QrScannedByOther
                    txUpdated(tx)
                } else {
                    cancel(pending, "m.key_mismatch", "The secret of the scanned code does not match")
                }
            }
            // The starter keeps the commitment from accept and sends its key; a second accept is
            // ignored.
            ACCEPT -> pending.sas?.takeIf { it.isStarter && it.commitment == null }?.let { tx ->
                tx.commitment = content["commitment"] as? String
                send(KEY, pending, mapOf("key" to tx.publicKey))
            }
            // Only before the short code exists. A starter checks that the other's key, hashed
            // with the start content, gives the committed value; the other side answers with its
            // own key. Both then compute the short code.
            KEY -> pending.sas?.takeIf { it.sas == null }?.let { tx ->
                val key = content["key"] as? String ?: return
                if (tx.isStarter) {
                    val expected = b64(MessageDigest.getInstance("SHA-256").digest((key + canonicalJson(tx.startContent)).toByteArray()))
                    if (expected != tx.commitment) return cancel(pending, "m.mismatched_commitment", "The key does not match its commitment")
                } else {
                    send(KEY, pending, mapOf("key" to tx.publicKey))
                }
                tx.keysExchanged(key)
            }
            MAC -> pending.sas?.let { tx ->
                tx.theirMac = content
                tx.checkMac()
            }
            DONE -> {
                // For SAS the done is noted, and finishing waits until this side has verified too;
                // the return skips the QR handling.
                pending.sas?.let { tx ->
                    pending.otherDone = true
                    if (tx.state == VerificationTxState.Verified) finish(pending)
                    return
                }
                val tx = pending.qr ?: return
                // Scanning side: the showing side's done means the secret matched, so this side
                // sends its own done and is verified.
                if (tx.state == VerificationTxState.WaitingOtherReciprocateConfirm) {
                    send(DONE, pending, emptyMap())
                    tx.state = VerificationTxState.Verified
                    txUpdated(tx)
                    pending.otherDeviceId?.let { onVerified(pending.otherUserId, it) }
                }
                // The showing side was verified in otherUserScannedMyQrCode; either side finishes
                // on the other's done.
                if (tx.state == VerificationTxState.Verified) finish(pending)
            }
        }
    }

    /** Both sides accepted: when this side shows a code that the other can scan, it is made now. */
    private suspend fun becomeReady(pending: Pending) {
        // A code is made only when this side can show and the other can scan; the request becomes
        // ready either way.
        if (SHOW in pending.ourMethods && SCAN in pending.otherMethods) {
            val keys = queryKeys(pending.otherUserId)
            val myMaster = masterKey(keys, userId).takeIf { canCrossSign() }
            // Mode 0 for another user (our master key, then theirs); mode 1 for our own other
            // device when this device can cross-sign (our master key, then that device's key);
            // mode 2 otherwise (this device's key, then our master key).
            val (mode, key1, key2) = when {
                pending.otherUserId != userId -> Triple(0, myMaster, masterKey(keys, pending.otherUserId))
                myMaster != null -> Triple(1, myMaster, deviceKeyOf(keys, pending.otherDeviceId))
                else -> Triple(2, deviceKeyBase64, masterKey(keys, userId))
            }
            // Without both keys no code is made, and the request becomes ready without a QR
            // transaction.
            if (key1 != null && key2 != null) {
                val secret = ByteArray(16).also { SecureRandom().nextBytes(it) }
                val transaction = pending.transactionId.toByteArray(Charsets.UTF_8)
                // The length takes two bytes, big-endian: a 36-character UUID gives 0x00, 0x24.
                val code = "MATRIX".toByteArray(Charsets.ISO_8859_1) +
                        byteArrayOf(2, mode.toByte(), (transaction.size shr 8).toByte(), transaction.size.toByte()) +
                        transaction + Base64.getDecoder().decode(key1) + Base64.getDecoder().decode(key2) + secret
                // Kept as an ISO-8859-1 string, so each byte is one char and the bytes can be
                // recovered exactly.
                pending.qr = QrTransaction(pending, String(code, Charsets.ISO_8859_1), secret)
            }
        }
        pending.ready = true
        updated(pending)
    }

    private fun finish(pending: Pending) {
        pending.finished = true
        updated(pending)
    }

    private suspend fun cancel(pending: Pending, code: String, reason: String) {
        // Sent before the local state changes; if sending throws, the request stays open.
        send(CANCEL, pending, mapOf("code" to code, "reason" to reason))
        cancelled(pending, code)
    }

    /**
     * Used for both sent and received cancels: the request and any transaction of it become
     * Cancelled.
     */
    private fun cancelled(pending: Pending, code: String) {
        pending.finished = true
        pending.cancelReason = code
        pending.qr?.let {
            it.state = VerificationTxState.Cancelled
            txUpdated(it)
        }
        pending.sas?.let {
            it.state = VerificationTxState.Cancelled
            txUpdated(it)
        }
        updated(pending)
    }

    private fun updated(pending: Pending) {
        // The snapshot is made now and posted to the listeners on the main thread.
        val request = pending.toRequest()
        main.post { listeners.forEach { it.verificationRequestUpdated(request) } }
    }

    private fun txUpdated(tx: VerificationTransaction) = main.post { listeners.forEach { it.transactionUpdated(tx) } }

    private suspend fun send(type: String, pending: Pending, content: Map<String, Any>) {
        val message = content + ("transaction_id" to pending.transactionId)
        // Each send gets its own random transaction id; the event goes to the other device, or to
        // "*" while none is known.
        cryptoApi.sendToDevice(type, UUID.randomUUID().toString(),
                mapOf("messages" to mapOf(pending.otherUserId to mapOf((pending.otherDeviceId ?: "*") to message))))
    }

    /** The Ed25519 signature (base64) of [data] by this device's key. */
    fun signWithDeviceKey(data: ByteArray): String =
            b64(java.security.Signature.getInstance("Ed25519").run { initSign(deviceKey.private); update(data); sign() })

    suspend fun uploadDeviceKeys() {
        if (keysUploaded) return
        // Only this device's Ed25519 key is uploaded, under the id "ed25519:<deviceId>".
        cryptoApi.uploadKeys(mapOf("device_keys" to mapOf("user_id" to userId, "device_id" to deviceId,
                "keys" to mapOf("ed25519:$deviceId" to deviceKeyBase64))))
        keysUploaded = true
    }

    /**
     * An empty device list asks for all devices of both users; the answer also carries the master
     * keys.
     */
    private suspend fun queryKeys(otherUserId: String) =
            cryptoApi.queryKeys(mapOf("device_keys" to setOf(userId, otherUserId).associateWith { emptyList<String>() }))

    /**
     * The first value of the user's master key "keys" map, or null if any level is missing.
     */
    private fun masterKey(keys: Map<String, Any>, user: String) =
            (((keys["master_keys"] as? Map<*, *>)?.get(user) as? Map<*, *>)?.get("keys") as? Map<*, *>)?.values?.firstOrNull() as? String

    /**
     * Looks only among this user's own devices, for the key "ed25519:<device>".
     */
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
        const val ACCEPT = "m.key.verification.accept"
        const val KEY = "m.key.verification.key"
        const val MAC = "m.key.verification.mac"
        const val SAS_METHOD = "m.sas.v1"
        const val KEY_AGREEMENT = "curve25519-hkdf-sha256"
        const val MAC_METHOD = "hkdf-hmac-sha256.v2"

        /** The short code's 64 emojis, in the order of their 6-bit numbers. */
        val EMOJIS = listOf("🐶" to R.string.verification_emoji_dog, "🐱" to R.string.verification_emoji_cat, "🦁" to R.string.verification_emoji_lion,
                "🐎" to R.string.verification_emoji_horse, "🦄" to R.string.verification_emoji_unicorn, "🐷" to R.string.verification_emoji_pig,
                "🐘" to R.string.verification_emoji_elephant, "🐰" to R.string.verification_emoji_rabbit, "🐼" to R.string.verification_emoji_panda,
                "🐓" to R.string.verification_emoji_rooster, "🐧" to R.string.verification_emoji_penguin, "🐢" to R.string.verification_emoji_turtle,
                "🐟" to R.string.verification_emoji_fish, "🐙" to R.string.verification_emoji_octopus, "🦋" to R.string.verification_emoji_butterfly,
                "🌷" to R.string.verification_emoji_flower, "🌳" to R.string.verification_emoji_tree, "🌵" to R.string.verification_emoji_cactus,
                "🍄" to R.string.verification_emoji_mushroom, "🌏" to R.string.verification_emoji_globe, "🌙" to R.string.verification_emoji_moon,
                "☁️" to R.string.verification_emoji_cloud, "🔥" to R.string.verification_emoji_fire, "🍌" to R.string.verification_emoji_banana,
                "🍎" to R.string.verification_emoji_apple, "🍓" to R.string.verification_emoji_strawberry, "🌽" to R.string.verification_emoji_corn,
                "🍕" to R.string.verification_emoji_pizza, "🎂" to R.string.verification_emoji_cake, "❤️" to R.string.verification_emoji_heart,
                "😀" to R.string.verification_emoji_smiley, "🤖" to R.string.verification_emoji_robot, "🎩" to R.string.verification_emoji_hat,
                "👓" to R.string.verification_emoji_glasses, "🔧" to R.string.verification_emoji_spanner, "🎅" to R.string.verification_emoji_santa,
                "👍" to R.string.verification_emoji_thumbs_up, "☂️" to R.string.verification_emoji_umbrella, "⌛" to R.string.verification_emoji_hourglass,
                "⏰" to R.string.verification_emoji_clock, "🎁" to R.string.verification_emoji_gift, "💡" to R.string.verification_emoji_light_bulb,
                "📕" to R.string.verification_emoji_book, "✏️" to R.string.verification_emoji_pencil, "📎" to R.string.verification_emoji_paperclip,
                "✂️" to R.string.verification_emoji_scissors, "🔒" to R.string.verification_emoji_lock, "🔑" to R.string.verification_emoji_key,
                "🔨" to R.string.verification_emoji_hammer, "☎️" to R.string.verification_emoji_telephone, "🏁" to R.string.verification_emoji_flag,
                "🚂" to R.string.verification_emoji_train, "🚲" to R.string.verification_emoji_bicycle, "✈️" to R.string.verification_emoji_aeroplane,
                "🚀" to R.string.verification_emoji_rocket, "🏆" to R.string.verification_emoji_trophy, "⚽" to R.string.verification_emoji_ball,
                "🎸" to R.string.verification_emoji_guitar, "🎺" to R.string.verification_emoji_trumpet, "🔔" to R.string.verification_emoji_bell,
                "⚓" to R.string.verification_emoji_anchor, "🎧" to R.string.verification_emoji_headphones, "📁" to R.string.verification_emoji_folder,
                "📌" to R.string.verification_emoji_pin).map { EmojiRepresentation(it.first, it.second) }
        // The wire names matched against the method lists of both sides.
        val SHOW = VerificationMethod.QR_CODE_SHOW.toWireName()
        val SCAN = VerificationMethod.QR_CODE_SCAN.toWireName()
    }
}
