/*
 * Runs one deferred action, chosen by kind, against the stored target, which must be of the type
 * that branch casts to. Branches either forward to a static helper or do small lifecycle work
 * inline. That work cancels a future, releases a DRM session reference once, stops app-start
 * tracking, completes a slow intent's task with null or tears down live Realm results.
 */
package app.callbacks

import android.app.Application
import android.os.Handler
import android.util.Log
import androidx.camera.camera2.internal.ProcessingCaptureSession
import androidx.camera.core.impl.DeferrableSurface
import app.concurrent.CancellableFuture
import app.coroutines.CoroutineUtils
import app.live.LiveResults
import timber.log.Timber
import app.messaging.WakeLockIntentHandler
import app.timing.Stopwatch
import com.airbnb.mvrx.lifecycleAwareLazy
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.firebase.perf.metrics.AppStartTrace
import im.vector.app.core.platform.VectorBaseActivity
import im.vector.app.features.home.room.detail.JumpToBottomViewVisibilityManager
import im.vector.app.features.home.room.detail.composer.voice.VoiceMessageViews
import im.vector.app.features.poll.create.CreatePollFragment

class TaskRunnable2(
    val target: Any?,
    val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            3 -> {
                (target as CancellableFuture).cancel(true)
            }
            5 -> {
                lifecycleAwareLazy.a(target as lifecycleAwareLazy<*>)
            }
            4 -> {
                (target as androidx.room.c_2).javaClass

                emptyList<Any>()
                throw NullPointerException()
            }
            2 -> {
                val captureUseCase = target as androidx.camera.core.q_2
                val defaults = androidx.camera.core.q_2.s
                captureUseCase.z()
            }
            0 -> {
                val stateMachine = target as StateMachine
                // Re-delivers the state currently held in the config to the state machine.
                stateMachine.onStateChanged(stateMachine.config.state)
            }
            1 -> {
                val surface = target as DeferrableSurface
                ProcessingCaptureSession.q.remove(surface)
            }
            7 -> {
                val listener = target as DefaultDrmSessionManager.d_2

                // M is checked before and set after the release, so running this again does
                // nothing. b runs only when L is non-null, but the listener is removed from n
                // either way.
                if (!listener.M) {
                    val session = listener.L
                    if (session != null) {
                        session.b(listener.H)
                    }
                    listener.`this$0`.n.remove(listener)
                    listener.M = true
                }
            }
            6 -> {
                val player = target as com.google.android.exoplayer2.c0_2
                val value = (null as com.google.android.exoplayer2.c0_2.b).b
                player.c()
            }
            9 -> {
                val trace = target as AppStartTrace
                // Only the first run, when l1 is still null, starts the stopwatch and schedules
                // follow-up work on q1; later runs do nothing.
                if (trace.l1 == null) {
                    trace.M.javaClass
                    trace.l1 = Stopwatch()
                    AppStartTrace.q1.execute(androidx.activity.b(trace, 8))
                    // H is checked again inside the lock so the callbacks are unregistered once,
                    // even if two threads pass the outer check.
                    if (trace.H) {
                        synchronized(trace) {
                            if (trace.H) {
                                (trace.X as Application).unregisterActivityLifecycleCallbacks(trace)
                                trace.H = false
                            }
                        }
                    }
                }
            }
            8 -> {
                val item = target as WakeLockIntentHandler.IntentItem
                item.javaClass
                // Completing with null releases whoever waits on this item instead of leaving it
                // pending.
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + item.intent.getAction() + " Releasing WakeLock.")
                item.completion.trySetResult(null)
            }
            10 -> {
                val activity = target as VectorBaseActivity
                Timber
                    .d("Nimbus self-verification: check if required from onBottomSheetResult")
                // The log line is always written first; whether verification is actually requested
                // is decided by the activity.
                activity.requestSelfSessionVerificationIfRequired()
            }
            11 -> {
                JumpToBottomViewVisibilityManager.updateVisibility(target as JumpToBottomViewVisibilityManager)
            }
            12 -> {
                VoiceMessageViews.updateViews(target as VoiceMessageViews)
            }
            13 -> {
                CreatePollFragment.refreshUi(target as CreatePollFragment)
            }
            else -> {
                // Tears down live results: takes the results and realm out of their atomic
                // references, calls o and Q.k on the results, closes the realm and cancels the
                // owner's scope.
                val liveResults = target as LiveResults
                val handler: Handler = LiveResults.handler
                val reference = liveResults.results
                // getAndSet(null) hands each reference out once; a second run would cast null to a
                // non-null type and throw, so this branch must run at most once per LiveResults.
                val results = reference.getAndSet(null) as io.realm.RealmResults<*>
                results.o(null, false)
                results.Q.k()
                (liveResults.realmRef.getAndSet(null) as io.realm.Realm).close()
                CoroutineUtils.cancel(liveResults.owner.scope, null)
            }
        }
    }
}
