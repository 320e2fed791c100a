/*
 * Implements eight single-method callback interfaces in one class, and each method casts the
 * constructor values owner, mode, payload and extra to the types it needs. In apply, mode 1 treats
 * the argument as a SQLite database: it reports the events a query returns as dropped, then
 * deletes events with 16 or more attempts. Any other mode hands lists and sets to a WidgetManager.
 * The Realm callbacks write account data, fill a ref with a read receipt's event id, or rebuild
 * device records. invoke picks one of two StateListener events by mode, and then stores a push
 * token and broadcasts it when it differs from the cached one.
 */
package app.core

import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import callbacks.ResultCallback
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.firebase.messaging.FirebaseMessaging
import com.squareup.moshi.k_2
import database.RealmExtensions
import delivery.DeliveryContext
import delivery.DeliveryEvent
import events.StateListener
import io.realm.DynamicRealmObject
import io.realm.DynamicRealm
import io.realm.e2_2
import io.realm.Realm
import kotlin.jvm.internal.Ref
import listeners.ListenerGroup
import timber.log.Timber
import messagingsupport.BroadcastProcessor
import org.gallarel.android.sdk.api.session.crypto.model.MXDeviceInfo
import org.gallarel.android.sdk.internal.session.room.read.DefaultReadService
import org.gallarel.android.sdk.internal.session.user.accountdata.DefaultSessionAccountDataService
import org.gallarel.android.sdk.internal.session.widgets.WidgetManager
import realmaccess.RealmRunner
import receipts.ReadReceiptEntity
import store.EventStore
import sync.SyncGuard
import tasks.PendingResult
import tasks.PendingResults
import tasks.ResultContinuation

/**
 * An generic callback for different tasks.
 */
class TaskCallback(
    val owner: Any?,
    val mode: Int,
    val payload: Any?,
    val extra: Any?
) :
    SyncGuard.CriticalSection,
    EventStore.DatabaseFunction,
    ResultContinuation,
    e2_2.c_2,
    RealmRunner.RealmBlock,
    ResultCallback,
    ListenerGroup.Event,
    Realm.Transaction {

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any?): Any? {
        // Only mode 1 is special here, so every other mode, including 0, takes the widget branch.
        return when (mode) {
            1 -> {
                val eventStore = owner as EventStore
                val statement = payload as String
                val query = extra as String
                // The payload statement runs before the query, so the query sees the rows as that
                // statement left them.
                with(t as SQLiteDatabase) {
                    this.compileStatement(statement).execute()
                    val cursor = this.rawQuery(query, null)
                    try {
                        // Each row gives an int id from column 0 and a message from column 1, and
                        // each is recorded with the max-retries reason.
                        while (cursor.moveToNext()) {
                            val eventId = cursor.getInt(0)
                            val message = cursor.getString(1)
                            eventStore.recordDroppedEvent(
                                eventId,
                                LogEventDropped.Reason.MAX_RETRIES_REACHED,
                                message
                            )
                        }
                    } finally {
                        // Closing in finally releases the cursor even if recording a drop throws.
                        cursor.close()
                    }
                    // The delete runs only after the loop has read every queried row, and the
                    // threshold 16 is written into the SQL text.
                    this.compileStatement(
                        "DELETE FROM events"
                                + " WHERE num_attempts >= ${16}"
                    ).execute()
                }
                // This branch always returns null, because its work is done through the database.
                null
            }

            else -> with(owner as WidgetManager) {
                val widgetTypes = payload as Set<String>
                val excludedTypes = extra as Set<String>
                val widgetEvents = t as List<Any?>
                // Whatever h returns for the events and the two sets becomes apply's result
                // unchanged.
                this.h(widgetEvents, widgetTypes, excludedTypes)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun a(userAccountData: Realm) {
        (owner as DefaultSessionAccountDataService).c.b(userAccountData, payload as String, extra as Map<String?, Any?>)
    }

    /**
     * The event is persisted before its context is scheduled with the value 1, and the block
     * always yields null.
     */
    override fun execute(): Any? = with(owner as ActivityComponent) {
        eventStore.persist(payload as DeliveryContext, extra as DeliveryEvent)
        scheduler.schedule(payload, 1)
        null
    }


    /**
     * The result goes out through the ObjectRef, not a return value. element becomes the event id
     * of the receipt found for the read service's a and the extra string, or null when none is
     * found.
     */
    @Suppress("UNCHECKED_CAST")
    override fun runWithRealm(userAccountData: Realm) {
        (owner as Ref.ObjectRef<String?>).element =
            (RealmExtensions.whereReadReceipt(userAccountData, (payload as DefaultReadService).a, extra as String)
                .l() as ReadReceiptEntity?)?.eventId()
    }

    /**
     * Rebuilds one device record from its serialized device info. A null device info returns early
     * and leaves the record untouched, and any throwable is logged as a warning and swallowed
     * instead of rethrown.
     */
    override fun j(obj: DynamicRealmObject) {
        val realm = (owner as DynamicRealm)
        val listAdapter = payload as k_2
        val mapAdapter = extra as k_2
        try {
            val deviceInfo = RealmExtensions.deserializeFromRealm(obj.getString("deviceInfoData")) as MXDeviceInfo? ?: return
            val trustLevelEntity = realm.e0()
            // The trust flags follow verified: 1 sets locally verified only, 0 sets neither flag,
            // -1 clears the trust entity link, and any other value leaves trust untouched.
            when (deviceInfo.verified) {
                // Only this branch copies isBlocked onto the record.
                2 -> {
                    trustLevelEntity.Nc("locallyVerified")
                    trustLevelEntity.Nc("crossSignedVerified")
                    obj.setBoolean("isBlocked", deviceInfo.isBlocked)
                    obj.Oc(trustLevelEntity, "trustLevelEntity")
                }
                1 -> {
                    trustLevelEntity.setBoolean("locallyVerified", true)
                    trustLevelEntity.setBoolean("crossSignedVerified", false)
                    obj.Oc(trustLevelEntity, "trustLevelEntity")
                }
                0 -> {
                    trustLevelEntity.setBoolean("locallyVerified", false)
                    trustLevelEntity.setBoolean("crossSignedVerified", false)
                    obj.Oc(trustLevelEntity, "trustLevelEntity")
                }
                -1 -> {
                    obj.Nc("trustLevelEntity")
                }
            }
            // These fields are written for every non-null device info, whatever its verified
            // value. The list adapter serializes the algorithms, and the map adapter serializes
            // the keys, signatures and unsigned data.
            obj.setString("userId", deviceInfo.userId)
            obj.setString("identityKey", deviceInfo.identityKey())
            obj.setString("algorithmListJson", listAdapter.toJson(deviceInfo.algorithms))
            obj.setString("keysMapJson", mapAdapter.toJson(deviceInfo.keys))
            obj.setString("signatureMapJson", mapAdapter.toJson(deviceInfo.signatures))
            obj.setString("unsignedMapJson", mapAdapter.toJson(deviceInfo.unsigned))
        } catch (t: Throwable) {
            Timber.w(t, "Crypto Data base migration error")
        }
    }

    override fun invoke(p1: Any?) {
        when (mode) {
            // mode 0 fires the primary event, and any other mode fires the secondary one.
            0 -> (p1 as StateListener).onPrimaryEvent()
            else -> (p1 as StateListener).onSecondaryEvent()
        }
    }


    /**
     * Runs when a token task finishes, and result must be the token string. The token is saved,
     * announced if it is new, and returned as an already-completed result.
     */
    override fun then(result: Any?): PendingResult {
        val messaging = owner as FirebaseMessaging
        val scope = payload as String
        val cachedToken = extra as com.google.firebase.messaging.a_2.a_3?
        val token = result as String
        val context = messaging.d
        // Lazily create the shared token store
        val store = synchronized(FirebaseMessaging::class.java) {
            // The check and the set happen under the class lock, so concurrent callers create only
            // one store.
            if (FirebaseMessaging.n == null) {
                FirebaseMessaging.n = com.google.firebase.messaging.a_2(context)
            }
            FirebaseMessaging.n
        }
        val app = messaging.a
        app.checkNotDeleted()
        // The default app uses an empty subtype and other apps use their persistence key, so each
        // app saves its token under its own entry.
        val subtype = if ("[DEFAULT]" == app.name) "" else messaging.a.persistenceKey()
        val metadata = messaging.k
        // The app version is refreshed only while it is still unknown, and this happens under the
        // metadata lock.
        val appVersion = synchronized(metadata) {
            if (metadata.appVersion == null) {
                metadata.refresh()
            }
            metadata.appVersion
        }
        synchronized(store) {
            val encoded = com.google.firebase.messaging.a_2.a_3.a(System.currentTimeMillis(), token, appVersion)
            // Nothing is written when encoding the time, token and version returns null.
            if (encoded != null) {
                val editor = store.a.edit()
                editor.putString(com.google.firebase.messaging.a_2.a(subtype, scope), encoded)
                // commit writes synchronously while the store lock is still held.
                editor.commit()
            }
        }
        // A token counts as new when nothing was cached or the cached value differs. For example,
        // cached "abc" with result "abd" leads to a broadcast, while equal strings do not.
        if (cachedToken == null || token != cachedToken.a) {
            val defaultApp = messaging.a
            defaultApp.checkNotDeleted()
            // Only the default app broadcasts, but other apps still have their token saved above.
            if ("[DEFAULT]" == defaultApp.name) {
                // Level 3 is the debug level for isLoggable.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    val builder = StringBuilder("Invoking onNewToken for app: ")
                    val loggedApp = messaging.a
                    loggedApp.checkNotDeleted()
                    Log.d("FirebaseMessaging", builder.append(loggedApp.name).toString())
                }
                val intent = Intent("com.google.firebase.messaging.NEW_TOKEN")
                intent.putExtra("token", token)
                // The NEW_TOKEN intent carries the token under the key "token".
                BroadcastProcessor(messaging.d).process(intent)
            }
        }
        // The token is returned whether or not it was new.
        return PendingResults.forValue(token)
    }


}
