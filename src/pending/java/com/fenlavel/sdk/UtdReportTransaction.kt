/*
 * Runs inside a Realm write transaction to report an event that could not be decrypted, either
 * when it is shown to the user or once it has been resolved. It keeps one UndecryptedEventEntity
 * per event id, creating it or stamping it with the first error and with a bitmask of the
 * cross-signing and secret-storage state. It also gathers pre-key and bridge-bot key-request facts
 * from utdTracker.cryptoStore, plus sync and verification timestamps from AnalyticsCallbacks. All
 * of this goes to MessageAnalytics.trackMessageEvent. Repeated shown reports with an unchanged
 * error are not counted again, and some are dropped. On resolve the record is deleted after
 * reporting, so a later failure starts a fresh one.
 */
package com.fenlavel.sdk

import app.analytics.AnalyticsCallbacks
import org.gallarel.android.sdk.internal.database.model.BridgeEventEntity
import org.gallarel.android.sdk.internal.database.model.EventEntity
import org.gallarel.android.sdk.internal.database.model.UndecryptedEventEntity
import io.realm.Case
import io.realm.Realm
import io.realm.kotlin.where
import kotlin.jvm.internal.Ref
import tracking.MessageAnalytics

/**
 * resolved picks the path: true looks up the record by eventId and reports utd_resolved, while
 * false works on messageInfo.eventId and reports utd_shown_to_user. visibleLocation is only passed
 * through to analytics.
 */
internal class UtdReportTransaction(
    private val utdTracker: UtdTracker,
    private val resolved: Boolean,
    private val eventId: String,
    private val messageInfo: EventEntity,
    private val visibleLocation: String
) : Realm.Transaction {
    override fun execute(realm: Realm) {
        // Set only inside the KEY_SHARE_RECEIVED_BY_BRIDGE_BOT callback below. It stays null when
        // no key-share event id or timestamp is found.
        var bridgeBotKeyShareReceivedTime: Long? = null
        // Bit mask of the current cross-signing and secret storage state
        val currentSecureSetup =
            (if (utdTracker.crossSigningService.hasMasterKey()) 1 else 0) or
                (if (utdTracker.crossSigningService.hasSelfSigningKey()) 2 else 0) or
                (if (utdTracker.crossSigningService.hasUserSigningKey()) 4 else 0) or
                (if (utdTracker.crossSigningService.isVerified()) 8 else 0) or
                (if (utdTracker.secretStorageService.isSecretStorageOpen()) 16 else 0) or
                (if (utdTracker.secretStorageService.hasSecretKey()) 32 else 0)
        // Resolving never creates a record: with no stored record for eventId, the transaction
        // returns without reporting or deleting anything.
        val undecrypted = if (resolved) {
            realm.where<UndecryptedEventEntity>()
                .equalTo("eventId", eventId, Case.SENSITIVE)
                .findFirst()
                ?: return
        } else {
            val existing = realm.where<UndecryptedEventEntity>()
                .equalTo("eventId", messageInfo.eventId, Case.SENSITIVE)
                .findFirst()
                ?: UndecryptedEventEntity(messageInfo.eventId, System.currentTimeMillis(), 1020)

            // Only records whose first error has not been stamped yet are changed here, so the
            // initial error code, reason and time are written once and kept afterwards.
            if (existing.initialDecryptionErrorTimestamp == 0L) {
                // With neither an error code nor a reason, only a change in secure setup since the
                // record's initial mask is noted, by storing the new mask and restarting the
                // since-timestamp.
                if (messageInfo.decryptionErrorCode == null && messageInfo.decryptionErrorReason == null) {
                    // Example: a master key, a self-signing key and verification give 1+2+8 = 11.
                    // If the record's initial mask is 3, then 11 is stored and utdSinceTimestamp
                    // restarts at the current time.
                    if (existing.initialSecureSetup != currentSecureSetup) {
                        existing.currentSecureSetup = currentSecureSetup
                        existing.utdSinceTimestamp = System.currentTimeMillis()
                    }
                } else {
                    // The first report that carries an error code or reason fixes the initial
                    // error fields, together with the mask at that moment.
                    existing.initialDecryptionErrorTimestamp = System.currentTimeMillis()
                    existing.initialDecryptionErrorCode = messageInfo.decryptionErrorCode
                    existing.initialDecryptionErrorReason = messageInfo.decryptionErrorReason
                    existing.currentSecureSetup = currentSecureSetup
                }
            }

            realm.k1(existing)
            existing
        }

        // The callback yields true when a PRE_KEY_FAILED entry with value "true" exists for the
        // sender and has a timestamp.
        val failedPreKey: Boolean = utdTracker.cryptoStore.findEntry(
            "PRE_KEY_FAILED",
            userId = messageInfo.senderId,
            value = "true"
        ) { timestamp, _ -> timestamp != null }

        // Used only for its messageType, which is reported as null when the room has no
        // BridgeEventEntity.
        val bridgeEventEntity = realm.where<BridgeEventEntity>()
            .equalTo("roomId", messageInfo.roomId, Case.SENSITIVE)
            .findFirst()

        val currentTimestamp = System.currentTimeMillis()
        // A zero since-timestamp counts as unknown and yields an age of 0. Example: a
        // since-timestamp of 1,000 with now at 26,000 gives 25,000 ms.
        val utdAge = if (undecrypted.utdSinceTimestamp > 0) {
            currentTimestamp - undecrypted.utdSinceTimestamp
        } else {
            0L
        }

        val keyRequestToBridgeBotDueToBadMac: Boolean = utdTracker.cryptoStore.findEntry(
            "CHARACTERISTIC_KEY_REQUEST_TO_BRIDGE_BOT_DUE_TO_BAD_MESSAGE_MAC",
            eventId = messageInfo.eventId
        ) { timestamp, _ -> timestamp != null }

        // A missing entry and a value that toInt cannot parse both end at 0: the catch returns
        // null, and the elvis turns that null into 0.
        val extraBridgeBotKeyRequests = try {
            utdTracker.cryptoStore.findEntry(
                "CHARACTERISTIC_KEY_EXTRA_BRIDGE_BOT_KEY_REQUESTS",
                eventId = messageInfo.eventId
            ) { _, value -> value?.toInt() }
        } catch (e: Throwable) {
            null
        } ?: 0

        val decryptionErrorAge = if (undecrypted.initialDecryptionErrorTimestamp > 0) {
            currentTimestamp - undecrypted.initialDecryptionErrorTimestamp
        } else {
            0L
        }

        // Falls back to fallbackTimestamp. If both are null, messageAge is null, is sent as 0, and
        // the two comparisons below report the message timestamp as unknown.
        val messageTimestamp = messageInfo.messageTimestamp ?: messageInfo.fallbackTimestamp
        val messageAge = messageTimestamp?.let { currentTimestamp - it }

        // These holders let the findEntry callback hand the request start time and the key-share
        // event id out of the lambda. Both stay null when no entry has a timestamp.
        val keyRequestToBridgeBotStartedTime = Ref.ObjectRef<Long?>()
        val bridgeBotKeyShareReceivedEventId = Ref.ObjectRef<String?>()
        utdTracker.cryptoStore.findEntry(
            "KEY_REQUEST_TO_BRIDGE_BOT_STARTED",
            eventId = messageInfo.eventId
        ) { timestamp, keyShareEventId ->
            if (timestamp != null) {
                keyRequestToBridgeBotStartedTime.element = timestamp
                bridgeBotKeyShareReceivedEventId.element = keyShareEventId
                true
            } else {
                false
            }
        }

        // The key-share lookup needs the event id found by the request lookup, so it runs only
        // when a recorded request carried one.
        if (bridgeBotKeyShareReceivedEventId.element != null) {
            utdTracker.cryptoStore.findEntry(
                "KEY_SHARE_RECEIVED_BY_BRIDGE_BOT",
                roomId = messageInfo.roomId,
                relatedEventId = bridgeBotKeyShareReceivedEventId.element
            ) { timestamp, _ ->
                if (timestamp != null) {
                    bridgeBotKeyShareReceivedTime = timestamp
                    true
                } else {
                    false
                }
            }
        }

        val initialSyncTimestamp = AnalyticsCallbacks.syncTimestamps?.lastInitialSyncTimestamp
        val verificationTimestamp = AnalyticsCallbacks.syncTimestamps?.selfVerificationTimestamp
        // Example: an initial sync at 5,000 and a message at 3,000 give "true", and equal times
        // give "false". When a timestamp is missing, the result names which one is unknown. The
        // self-verification comparison below follows the same rules.
        val messageOlderThanInitialSync = if (initialSyncTimestamp == null && messageTimestamp == null) {
            "unknownTimestamps"
        } else if (initialSyncTimestamp == null) {
            "unknownSyncTimestamp"
        } else if (messageTimestamp == null) {
            "unknownMessageTimestamp"
        } else if (initialSyncTimestamp > messageTimestamp) {
            "true"
        } else {
            "false"
        }
        val messageOlderThanSelfVerification = if (verificationTimestamp == null && messageTimestamp == null) {
            "unknownTimestamps"
        } else if (verificationTimestamp == null) {
            "unknownVerificationTimestamp"
        } else if (messageTimestamp == null) {
            "unknownMessageTimestamp"
        } else if (verificationTimestamp > messageTimestamp) {
            "true"
        } else {
            "false"
        }

        // Read before the unique branch overwrites them, so the report shows the error from the
        // previous unique report.
        val previousDecryptionErrorCode = undecrypted.previousDecryptionErrorCode
        val previousDecryptionErrorReason = undecrypted.previousDecryptionErrorReason
        val uniqueReport: Boolean
        val eventName: String
        if (resolved) {
            eventName = "utd_resolved"
            uniqueReport = true
        } else {
            // A report is unique when it is the first (count 0) or when its code or reason differs
            // from the last unique one. Example: count 1 with the same code and reason is not
            // unique and keeps the count at 1.
            val countIsNotZero = undecrypted.uniqueDecryptionErrorCount != 0
            uniqueReport = !countIsNotZero ||
                previousDecryptionErrorCode != messageInfo.decryptionErrorCode ||
                previousDecryptionErrorReason != messageInfo.decryptionErrorReason
            if (uniqueReport) {
                undecrypted.uniqueDecryptionErrorCount += 1
                undecrypted.previousDecryptionErrorCode = messageInfo.decryptionErrorCode
                undecrypted.previousDecryptionErrorReason = messageInfo.decryptionErrorReason
                realm.k1(undecrypted)
            } else if (messageOlderThanSelfVerification == "true" &&
                messageInfo.decryptionErrorCode == null &&
                messageInfo.decryptionErrorReason == null &&
                utdAge < 10000
            ) {
                return
            }
            eventName = "utd_shown_to_user"
        }
        // String templates turn null codes and reasons into the text "null". The latest-request
        // flag is true only when the key share arrived after the latest request started, while the
        // since flag compares the share time with utdSinceTimestamp instead.
        MessageAnalytics.trackMessageEvent(
            eventName,
            messageInfo.eventId,
            messageInfo.roomId,
            messageInfo.senderId,
            bridgeEventEntity?.messageType,
            "visibleLocation" to "$visibleLocation",
            "currentSecureSetup" to currentSecureSetup,
            "initialSecureSetup" to undecrypted.initialSecureSetup,
            "initialDecryptionErrorCode" to "${undecrypted.initialDecryptionErrorCode}",
            "initialDecryptionErrorReason" to "${undecrypted.initialDecryptionErrorReason}",
            "decryptionErrorCode" to "${messageInfo.decryptionErrorCode}",
            "decryptionErrorReason" to "${messageInfo.decryptionErrorReason}",
            "previousDecryptionErrorCode" to "${previousDecryptionErrorCode}",
            "previousDecryptionErrorReason" to "${previousDecryptionErrorReason}",
            "uniqueDecryptionErrorCount" to undecrypted.uniqueDecryptionErrorCount,
            "senderHasFailedPrekey" to failedPreKey,
            "hasRequestedKeyForBadMessageMac" to keyRequestToBridgeBotDueToBadMac,
            "attemptedAdditionalBotKeyRequestCount" to extraBridgeBotKeyRequests,
            "utdSinceTimestamp" to undecrypted.utdSinceTimestamp,
            "initialDecryptionErrorTimestamp" to undecrypted.initialDecryptionErrorTimestamp,
            "utdAge" to utdAge,
            "uniqueReport" to uniqueReport,
            "decryptionErrorAge" to decryptionErrorAge,
            "messageAge" to (messageAge ?: 0L),
            "keyRequestSentToBridgeBot" to (keyRequestToBridgeBotStartedTime.element != null),
            "keyRequestResponseReceivedFromBridgeBotForLatestRequest" to (bridgeBotKeyShareReceivedTime != null && keyRequestToBridgeBotStartedTime.element != null && bridgeBotKeyShareReceivedTime!! > keyRequestToBridgeBotStartedTime.element!!),
            "keyRequestResponseReceivedFromBridgeBotSinceUtd" to (bridgeBotKeyShareReceivedTime != null && bridgeBotKeyShareReceivedTime!! > undecrypted.utdSinceTimestamp),
            "messageOlderThanInitialSync" to messageOlderThanInitialSync,
            "messageOlderThanSelfVerification" to messageOlderThanSelfVerification
        )

        // Deleting after tracking lets the report read the record first. findAll removes every
        // record with this event id.
        if (resolved) {
            realm.where<UndecryptedEventEntity>()
                .equalTo("eventId", eventId, Case.SENSITIVE)
                .findAll()
                .deleteAllFromRealm()
        }
    }
}
