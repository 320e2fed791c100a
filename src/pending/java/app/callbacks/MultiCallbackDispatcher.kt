/*
 * Routes many single-method callback interfaces through one class. Each override casts the stored
 * target, and its own argument, to the type that callback expects, then either does the work
 * inline or forwards to a static helper on the target's class. Where one interface serves several
 * targets, the kind passed at construction picks the branch; overrides without a when ignore kind.
 * Inline work groups cursor rows into metadata sets, scores codecs, updates dynamic Realm objects
 * and serializes WebRTC stats to JSON. A target or kind that does not match the callback fails
 * with ClassCastException at the cast.
 */
package app.callbacks

import android.database.Cursor
import android.os.Bundle
import androidx.preference.Preference
import app.di2.JsonAdapters
import app.functions.SuspendFunction2
import app.listeners.EventFlags
import app.listeners.ListenerRegistry
import app.storage.EventStore
import app.webrtc.StatsSerializer
import app.webrtc.WebRtcModule
import com.fenlavel.ui.compose.fragment.NativeSmsListFragment
import com.facebook.react.bridge.Promise
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.material.tabs.TabLayout
import im.vector.app.core.utils.PermissionsToolsKt
import im.vector.app.features.call.transfer.CallTransferActivity
import im.vector.app.features.roomprofile.uploads.RoomUploadsFragment
import im.vector.app.features.settings.VectorSettingsGeneralFragment
import im.vector.app.features.settings.VectorSettingsPreferencesFragment
import im.vector.app.features.settings.VectorSettingsSecurityPrivacyFragment
import im.vector.app.features.spaces.explore.SpaceDirectoryFragment
import io.realm.Case
import io.realm.DynamicRealmObject
import io.realm.RealmQuery
import kotlin.jvm.internal.Ref
import org.gallarel.android.sdk.api.session.events.model.content.EncryptionEventContent
import org.webrtc.RTCStatsCollectorCallback
import org.webrtc.RTCStatsReport
import java.io.Serializable
import java.util.HashSet
import java.util.regex.Pattern

/**
 * target is typed Any? so one instance can stand behind any of these interfaces; the caller must
 * pair it with the kind and the callback actually invoked.
 */
class MultiCallbackDispatcher(val target: Any?, val kind: Int) :
    androidx.camera.camera2.internal.h_2.a_2,
    androidx.camera.core.j_2.j_3.b,
    androidx.activity.result.b,
    EventStore.Operation,
    ListenerRegistry.IterationFinishedEvent,
    ListenerRegistry.Event,
    MediaCodecUtil.f_2,
    RTCStatsCollectorCallback,
    com.google.android.material.tabs.d_2.b,
    Preference.e_2,
    Preference.d_2,
    androidx.fragment.app.i0_2,
    io.realm.e2_2.c_2 {
    /**
     * Groups rows by the long in column 0, adding a Metadata of columns 1 and 2 to that id's set
     * in the target map. For rows (5,a,b), (5,c,d) and (7,a,b), the map gains 5 -> {(a,b),(c,d)}
     * and 7 -> {(a,b)}. Existing entries are kept and extended, and the return value is always
     * null.
     */
    override fun apply(input: Any?): Any? {
        val map = target as MutableMap<Long, MutableSet<Any?>>
        val cursor = input as Cursor
        val encoding = EventStore.DEFAULT_ENCODING
        // moveToNext reads from the cursor's current position to its end and leaves it past the
        // last row. An empty cursor leaves the map unchanged, and the cursor is not closed here.
        while (cursor.moveToNext()) {
            val contextId = cursor.getLong(0)
            var set = map.get(contextId)
            // A set is created only the first time an id appears; being a HashSet, it keeps one
            // copy of Metadata values that compare equal.
            if (set == null) {
                set = HashSet<Any?>()
                map.put(contextId, set)
            }
            set.add(EventStore.Metadata(cursor.getString(1), cursor.getString(2)))
        }
        return null
    }

    /**
     * Kind 2 reports a permission outcome to the SMS list fragment. Every other kind treats the
     * result as a map and hands it, with the stored suspend callback, to onPermissionsResult.
     */
    override fun b(result: Any?) {
        when (kind) {
            2 -> {
                val fragment = target as NativeSmsListFragment
                val activityResult = result as androidx.activity.result.a_2
                val stabilityFlags = NativeSmsListFragment.stabilityFlags
                // Reports true only when H is -1; if viewModel is null nothing is reported.
                fragment.viewModel?.onSmsPermissionsChanged(activityResult.H == -1)
            }
            else -> {
                val callback = target as SuspendFunction2<Any?>
                val map = result as Map<*, *>
                val emptyPermissions = PermissionsToolsKt.emptyPermissions
                PermissionsToolsKt.onPermissionsResult(map, callback)
            }
        }
    }

    /**
     * Scores a codec for the target format: 1 when c accepts it, 0 when it does not, and -1 when
     * the query throws DecoderQueryException, so a failing codec gets the lowest score.
     */
    override fun i(input: Any?): Int {
        val format = target as com.google.android.exoplayer2.n_2
        val codecInfo = input as com.google.android.exoplayer2.mediacodec.d_2
        val pattern: Pattern = MediaCodecUtil.a
        var score = -1
        try {
            score = if (codecInfo.c(format)) 1 else 0
        } catch (_: MediaCodecUtil.DecoderQueryException) {
        }
        return score
    }

    /**
     * Only the listener is cast per call while the target stays fixed, so one instance can hand
     * the same target to any number of listeners.
     */
    override fun invoke(listener: Any?) {
        val playbackInfo = target as com.google.android.exoplayer2.i
        (listener as com.google.android.exoplayer2.x_2.c_2).I(playbackInfo)
    }

    /**
     * Kind 16 clears isLinked on each object and counts it. Any other kind derives the object's
     * encryption fields from the room's m.room.encryption row in CurrentStateEventEntity.
     */
    override fun j(realmObject: DynamicRealmObject) {
        when (kind) {
            16 -> {
                val ref = target as Ref.IntRef
                realmObject.set("isLinked", false)
                // The IntRef lets the caller read how many objects were visited once the iteration
                // ends.
                ref.element = ref.element + 1
            }
            else -> {
                val dynamicRealm = target as io.realm.DynamicRealm
                val adapter = JsonAdapters.moshi.a(EncryptionEventContent::class.java)
                val query: RealmQuery<DynamicRealmObject> = dynamicRealm.where("CurrentStateEventEntity")
                val roomId = realmObject.getString("roomId")
                val caseSensitive = Case.SENSITIVE
                // Both filters are case-sensitive, so only exact roomId and type matches count;
                // findFirst takes one row if several exist.
                query.equalTo("roomId", roomId, caseSensitive)
                query.equalTo("type", "m.room.encryption", caseSensitive)
                val stateEvent = query.findFirst() as DynamicRealmObject?
                var algorithm: String? = null
                // algorithm stays null unless the state event, the object Dc returns for root, its
                // content string and the parsed content are all non-null.
                val rootEvent: DynamicRealmObject? =
                    if (stateEvent != null) {
                        stateEvent.Dc("root")
                    } else {
                        null
                    }
                if (rootEvent != null) {
                    val contentJson: String? = rootEvent.getString("content")
                    if (contentJson != null) {
                        val content = adapter.fromJson(contentJson) as EncryptionEventContent?
                        if (content != null) {
                            algorithm = content.a
                        }
                    }
                }
                realmObject.setString("e2eAlgorithm", algorithm)
                // isEncrypted depends only on the state event existing, so it can be true while
                // e2eAlgorithm is null.
                realmObject.setBoolean("isEncrypted", stateEvent != null)
                // encryptionEventTs is written only when a root object exists; otherwise the field
                // keeps whatever value it had.
                if (rootEvent != null) {
                    realmObject.Mc(rootEvent.getLong("originServerTs"), "encryptionEventTs")
                }
            }
        }
    }

    /**
     * Converts the flags with x_2.b and passes the converted value to the listener's N method.
     */
    override fun applyTo(listener: Any?, flags: EventFlags) {
        val player = target as com.google.android.exoplayer2.k_2
        val playerListener = listener as com.google.android.exoplayer2.x_2.c_2
        val wrapped = player.f
        playerListener.N(com.google.android.exoplayer2.x_2.b(flags))
    }

    /**
     * Serializes the report as a JSON array of [id, {...}] pairs and resolves the promise with
     * that string; an empty report yields "[]".
     */
    override fun onStatsDelivered(report: RTCStatsReport) {
        val promise = target as Promise
        val tag = WebRtcModule.TAG
        val flags = StatsSerializer.instanceFlags
        val builder = StringBuilder("[")
        val statsMap = report.getStatsMap()
        // first is 1 only before the first entry, so commas go between entries and never before
        // the first.
        var first = 1
        for (id in report.getStatsMap().keys as MutableSet<String>) {
            if (first != 0) {
                first = 0
            } else {
                builder.append(",")
            }
            builder.append("[\"")
            builder.append(id)
            builder.append("\",{")
            val stats = statsMap.get(id)!!
            builder.append("\"timestamp\":")
            // Timestamps arrive in microseconds and are divided by 1000.0 into fractional
            // milliseconds, e.g. 1500250 becomes 1500.25.
            builder.append((stats.getTimestampUs()) / 1000.0)
            builder.append(",\"type\":\"")
            builder.append(stats.getType())
            builder.append("\",\"id\":\"")
            builder.append(stats.getId())
            builder.append("\"")
            // Each member becomes another key in the same object, its value written by
            // StatsSerializer.appendValue; a stat with no members gets only timestamp, type and
            // id.
            for (entry in stats.getMembers().entries) {
                builder.append(",")
                builder.append("\"")
                builder.append(entry.key)
                builder.append("\":")
                StatsSerializer.appendValue(builder, entry.value)
            }
            builder.append("}]")
        }
        builder.append("]")
        promise.resolve(builder.toString())
    }

    /**
     * Kind 10 configures tabs for the call transfer activity; any other kind configures them for
     * the room uploads fragment.
     */
    override fun a(tab: TabLayout.g_2, position: Int) {
        when (kind) {
            10 -> {
                CallTransferActivity.configureTab(target as CallTransferActivity, tab, position)
            }
            else -> {
                RoomUploadsFragment.configureTab(target as RoomUploadsFragment, tab, position)
            }
        }
    }

    override fun e(preference: Preference, serializable: Serializable?): Boolean {
        return VectorSettingsPreferencesFragment.onPreferenceChanged(target as VectorSettingsPreferencesFragment, preference, serializable)
    }

    /**
     * The argument order is swapped here: the helper takes requestKey before bundle.
     */
    override fun g(bundle: Bundle, requestKey: String) {
        SpaceDirectoryFragment.onFragmentResult(target as SpaceDirectoryFragment, requestKey, bundle)
    }

    /**
     * Kind 12 forwards the click to the general settings fragment and any other kind to the
     * security and privacy one; the helper's Boolean is returned unchanged.
     */
    override fun k(preference: Preference): Boolean {
        when (kind) {
            12 -> {
                return VectorSettingsGeneralFragment.onPreferenceClicked(target as VectorSettingsGeneralFragment, preference)
            }
            else -> {
                return VectorSettingsSecurityPrivacyFragment.onPreferenceClicked(target as VectorSettingsSecurityPrivacyFragment, preference)
            }
        }
    }
}
