/*
 * Reports user-visible undecryptable events to analytics, scheduling work on the handler given to
 * start. Start only stores that handler; each reportUserVisible call posts a CallbackRunner to it,
 * and reportUserVisibleOrResolvedUtd looks up the event in Realm and passes an
 * UtdReportTransaction to r0.
 */
package com.fenlavel.sdk

import app.analytics.AnalyticsCallbacks
import android.os.Handler
import crosssigning.CrossSigningManager
import org.gallarel.android.sdk.api.session.crypto.CryptoStore
import io.realm.Realm
import io.realm.RealmConfiguration
import timber.log.Timber
import org.gallarel.android.sdk.internal.database.model.EventEntity
import queries.EventQueries
import app.factory6.CallbackRunner
import secrets.SecretStorage
import app.realm.RealmSessionConfig
import tracking.UtdComponent

class UtdTracker(
        private val realmSessionProvider: RealmSessionConfig,
        internal val cryptoStore: CryptoStore,
        internal val crossSigningService: CrossSigningManager,
        internal val secretStorageService: SecretStorage,
        realmConfiguration: RealmConfiguration,
) : UtdComponent, Runnable {
    @Volatile
    private var handler: Handler? = null

    override fun start(handler: Handler) {
        stop()
        this.handler = handler
    }

    override fun stop() {
        handler?.removeCallbacks(this)
        handler = null
    }

    // Reports are posted individually; there is no periodic work.
    override fun run() {
    }

    override fun reportUserVisible(eventId: String, visibleLocation: String) {
        // Before start or after stop the handler is null, so the report is silently dropped.
        handler?.post(CallbackRunner(this, eventId, visibleLocation, 0))
    }

    fun reportUserVisibleOrResolvedUtd(eventId: String, visibleLocation: String, isResolved: Boolean) {
        try {
            realmSessionProvider.runInRealm { realm: Realm ->
                val event: EventEntity? = EventQueries.whereEventId(realm, eventId).findFirst()
                // An unknown event id is logged and skipped rather than reported.
                if (event == null) {
                    Timber.e("Did not find event $eventId")
                    return@runInRealm
                }
                realm.r0(
                   UtdReportTransaction(this, isResolved, eventId, event, visibleLocation)
                )
            }
        } catch (e: Throwable) {
            // Any Throwable, not only exceptions, is caught, so a failing report is logged and
            // passed to the analytics tracker's recordException instead of reaching the caller.
            Timber.e(e, "Reporting user-visible UTD failed")
            AnalyticsCallbacks.analyticsTracker?.recordException(e)
        }
    }

}
