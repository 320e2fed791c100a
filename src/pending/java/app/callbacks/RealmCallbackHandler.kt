/*
 * Bundles several callbacks that each need two captured values, first and second. Their types
 * depend on the method called and, where a method branches, on type. The Realm callbacks write
 * decryption errors, collect a room's encrypted events or run a query block and store its outcome.
 * The SQLite operation checks whether a context has events, and the completer callbacks tie
 * CallbackToFutureAdapter futures to camera work. The rest forward intents, notify playback
 * listeners or drop a pending request. Casting first or second to the wrong type throws
 * ClassCastException.
 */
package app.callbacks

import android.database.sqlite.SQLiteDatabase
import androidx.camera.core.CameraX
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.analytics.PlaybackListener
import app.collections.CollectionUtils
import org.gallarel.android.sdk.internal.database.model.EventEntity
import app.executors.Preconditions
import app.functions.ClickListener
import app.futures.ChainedFuture
import app.futures.FutureCallbacks
import app.listeners.ListenerRegistry
import app.mapper.FeatureFlags
import app.messaging.IntentTaskHandler
import app.messaging.PendingRequests
import app.queries.EventEntityQueries
import app.storage.EventStore
import app.store.RealmStore
import app.tasks.CompletionListener
import app.tasks.PendingResult
import app.tasks.ResultContinuation
import app.timeline.RoomMediaTask
import app.transport.EventContext
import io.realm.RealmQuery
import io.realm.Sort
import kotlin.jvm.internal.Ref
import org.gallarel.android.sdk.api.session.crypto.MXCryptoError
import org.gallarel.android.sdk.api.session.events.model.Event
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicReference

class RealmCallbackHandler(
    val type: Int,
    val first: Any?,
    val second: Any?,
) :
    CallbackToFutureAdapter.b,
    EventStore.Operation,
    ListenerRegistry.Event,
    CompletionListener,
    ResultContinuation,
    io.realm.Realm.Transaction,
    RealmStore.RealmBlock {

    /**
     * Records why an event failed to decrypt on its stored EventEntity. When no entity has that id
     * nothing is written, and a null event id is looked up as an empty string.
     */
    override fun onTransaction(realm: io.realm.Realm) {
        val event = first as Event
        val error = second as MXCryptoError
        val eventId = event.b_4
        val entity = EventEntityQueries.whereEventId(realm, eventId ?: "").l() as EventEntity?
        entity?.let {
            // The cast to Base happens only after an entity is found, so another MXCryptoError
            // subtype throws ClassCastException only in that case.
            val base = error as MXCryptoError.Base
            it.setDecryptionErrorCode(base.errorType.name)
            // The reason is the technical message unless it is empty, in which case the detailed
            // description is used.
            it.setDecryptionErrorReason(
                base.technicalMessage.takeIf { message -> message.isNotEmpty() }
                    ?: base.detailedErrorDescription,
            )
        }
    }

    /**
     * Answers whether any event row exists for the context. It returns false when the context has
     * no id; otherwise it returns the Boolean that ExtractorsFactory(4) derives from the query
     * cursor.
     */
    override fun apply(input: Any?): Any? {
        val store = first as EventStore
        val context = second as EventContext
        val database = input as SQLiteDatabase
        val encoding = EventStore.DEFAULT_ENCODING
        store.javaClass
        val contextId = EventStore.getContextId(database, context) ?: return false
        // The id lookup uses the database passed in, while this query runs on store.getDatabase().
        // LIMIT 1 stops at the first match, since only existence matters.
        return EventStore.withCursor(
            store.getDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", arrayOf(contextId.toString())),
            ExtractorsFactory(4),
        ) as Boolean
    }

    /**
     * Forwards the intent to the handler when the pending result completes; the result itself is
     * not inspected.
     */
    override fun onEvent(result: PendingResult) {
        val handler = first as IntentTaskHandler
        val intent = second as android.content.Intent
        val flags = IntentTaskHandler.instanceFlags
        handler.onIntentHandled(intent)
    }

    /**
     * Type 10 builds a query for m.room.encrypted events in params.roomId, converts the matches to
     * Events and stores those that are not stickers in ref. Any other type runs the query block on
     * realm and stores the value e0 returns for its model, or null.
     */
    override fun e(realm: io.realm.Realm) {
        when (type) {
            10 -> {
                val ref = first as Ref.ObjectRef<Any?>
                val params = second as RoomMediaTask.Params
                val query: RealmQuery<*> = EventEntityQueries.whereType(realm, "m.room.encrypted", params.roomId)
                query.t("decryptionResultJson", "{*\"file\":*\"url\":*}")
                query.A("originServerTs", Sort.DESCENDING)
                val results = query.j()
                val list = ArrayList<Any?>(CollectionUtils.sizeOrDefault(results, 10))
                val iterator = results.g_2()
                while (iterator.hasNext()) {
                    val entity = iterator.next() as EventEntity
                    list.add(FeatureFlags.toEvent(entity, false))
                }
                // Filtering runs after conversion, so every entity is converted even when c() of
                // its event is m.sticker. ref.element is assigned only after both passes.
                val withoutStickers = ArrayList<Any?>()
                for (item in list) {
                    if ((item as Event).c() != "m.sticker") {
                        withoutStickers.add(item)
                    }
                }
                ref.element = withoutStickers
            }
            else -> {
                val queryBlock = first as ClickListener
                val reference = second as AtomicReference<Any?>
                // A null model stores null in the reference rather than leaving its previous
                // value.
                val model = queryBlock.invoke(realm) as io.realm.RealmModel?
                reference.set(
                    if (model != null) realm.e0(model) else null,
                )
            }
        }
    }

    /**
     * Each branch attaches the completer and returns the label CallbackToFutureAdapter uses to
     * describe the future.
     */
    override fun f(completer: CallbackToFutureAdapter.a_2): String {
        when (type) {
            2 -> {
                val reference = first as AtomicReference<Any?>
                val name = second as String
                // Type 2 only stores the completer so it can be completed later, and labels the
                // future with name plus -status; for example, camera gives camera-status.
                reference.set(completer)
                return name + "-status"
            }
            0 -> {
                val stillCapture = first as CaptureRequests.StillCapture
                val captureConfig = second as androidx.camera.core.impl.e_2.a_2
                stillCapture.javaClass
                // Type 0 hands the completer to captureConfig inside an
                // ImageCaptureCompleterCallback, so the future depends on that callback being
                // invoked.
                captureConfig.b(ImageCaptureCompleterCallback(completer))
                return "submitStillCapture"
            }
            else -> {
                val provider = first as androidx.camera.lifecycle.e_2
                val cameraX = second as CameraX
                // Other types chain provider.c through c_2 and attach d_2 with the completer while
                // holding the lock on provider.a, so this setup does not interleave with other
                // code synchronized on it.
                synchronized(provider.a) {
                    FutureCallbacks.addCallback(
                        ChainedFuture.from(provider.c).transformAsync(
                            androidx.camera.lifecycle.c_2(cameraX),
                            Preconditions.directExecutor(),
                        ),
                        androidx.camera.lifecycle.d_2(cameraX, completer),
                        Preconditions.directExecutor(),
                    )
                    return "ProcessCameraProvider-initializeCameraX"
                }
            }
        }
    }

    /**
     * Type 5 signals a playback event to the listener; any other type signals a state event.
     */
    override fun invoke(listener: Any?) {
        when (type) {
            5 -> {
                (listener as PlaybackListener).onPlaybackEvent()
            }
            else -> {
                (listener as PlaybackListener).onStateEvent()
            }
        }
    }

    /**
     * Removes the request under the lock on pending and returns the result unchanged, so this step
     * can sit in a continuation chain without altering its value.
     */
    override fun removeItem(result: PendingResult): Any? {
        val pending = first as PendingRequests
        val key = second as String
        synchronized(pending) {
            pending.requests.remove(key)
            return result
        }
    }
}
