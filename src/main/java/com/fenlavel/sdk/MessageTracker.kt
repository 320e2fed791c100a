/*
 * Polls Realm for sent messages that never got a result and marks them failed. The handler given
 * to start drives the loop: start runs a pass at once, and each pass, whether it succeeds or
 * throws, reposts itself after 1000 ms until stop clears the handler.
 */
package com.fenlavel.sdk

import app.analytics.AnalyticsCallbacks
import android.os.Handler
import io.realm.Case
import io.realm.Realm
import io.realm.RealmResults
import timber.log.Timber
import org.gallarel.android.sdk.internal.database.model.EventEntity
import org.gallarel.android.sdk.internal.database.model.SentMessageEntity
import app.realm.RealmSessionConfig
import tracking.ActivityComponent
import util.EventNames

class MessageTracker(private val realmSessionProvider: RealmSessionConfig) : ActivityComponent, Runnable {
    @Volatile
    private var handler: Handler? = null

    override fun start(handler: Handler) {
        // Stopping first removes any pass queued on a previous handler, so a restart does not
        // leave two loops running.
        stop()
        this.handler = handler
        run()
    }

    override fun stop() {
        handler?.removeCallbacks(this)
        handler = null
    }

    override fun run() {
        try {
            realmSessionProvider.runInRealm { realm: Realm ->
                val sentMessages: RealmResults<SentMessageEntity> =
                    realm.where(SentMessageEntity::class.java).findAll()
                val now: Long = System.currentTimeMillis()
                for (message: SentMessageEntity in sentMessages) {
                    // Unreported messages still pending after 30 seconds are counted as failed.
                    if (message.failed || now - message.startTime <= 30000) continue
                    val messageType: String = EventNames.toDisplayName(message.messageEvent)
                    val eventEntity: EventEntity? = realm.where(EventEntity::class.java).apply {
                        equalTo("eventId", message.eventId, Case.SENSITIVE)
                    }.findFirst()
                    val timestamp: Long? = eventEntity?.originServerTs
                    // Only messages the server never echoed are reported to analytics; echoed ones
                    // are still marked failed below.
                    if (!message.serverEcho) {
                        val senderId: String? = eventEntity?.senderId
                        AnalyticsCallbacks.analyticsTracker?.trackMessageSendFailedServer(
                            timestamp,
                            message.eventId,
                            messageType,
                            message.bridge,
                            senderId
                        )
                    }
                    try {
                        // Setting failed keeps later passes from handling the same message again;
                        // if this write throws IllegalStateException, the message is only logged
                        // and may be reported again on the next pass.
                        realm.executeTransaction { message.failed = true; it.insertOrUpdate(message) }
                    } catch (e: IllegalStateException) {
                        Timber.w("Could not mark message ${message.eventId} as failed: $e")
                    }
                }
            }
        } catch (e: Exception) {
            Timber.e("Reporting old messages failed", e)
        }
        handler?.postDelayed(this, 1000)
    }
}
