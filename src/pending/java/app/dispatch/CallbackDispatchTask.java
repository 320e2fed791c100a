/*
 * Forwards one event to the callback that matches mode, choosing among camera session and device
 * state, camera surfaces, an ExoPlayer message and audio decoder stats, surface texture swaps,
 * event handlers, call and home UI helpers, key backup failure handling, verification listeners
 * and a result callback. The three final fields are set once by the constructor and only read by
 * run, so the class holds no state of its own. The state that changes belongs to the target
 * objects, such as the surface host's fields, the verification service's listener set and the
 * backup state.
 */
package app.dispatch;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.util.Size;
import android.view.Surface;

import androidx.camera.core.impl.DeferrableSurface;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.oney.WebRTCModule.WebRTCModule;

import im.vector.app.core.services.CallAndroidService;
import im.vector.app.features.call.VectorCallActivity;
import im.vector.app.features.call.audio.CallAudioManager;
import im.vector.app.features.call.webrtc.WebRtcCall;
import im.vector.app.features.home.HomeDetailFragment;
import im.vector.app.features.home.room.detail.composer.voice.VoiceMessageRecorderView;

import java.util.List;
import java.util.Map;

import org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysBackupState;
import org.gallarel.android.sdk.internal.crypto.keysbackup.DefaultKeysBackupService;
import org.gallarel.android.sdk.internal.crypto.verification.DefaultVerificationService;

import callbacks.ResultCallback;
import cameracore.CameraLog;
import checks.NullChecks;
import decoding.DecoderStats;
import events.Event;
import events.EventHandler;
import functional.ValueConsumer;
import logging.AppLog;
import media.DeviceInfo;
import playback.PlaybackLog;
import rendering.SurfaceTextureHost;
import results.CallbackData;
import org.gallarel.android.sdk.api.session.crypto.verification.VerificationListener;
import org.gallarel.android.sdk.api.session.crypto.verification.VerificationRequest;

/**
 * Runs one callback chosen by mode. Target and arg are cast to the types that mode expects, so
 * mismatched pairs fail with ClassCastException.
 */
public final class CallbackDispatchTask implements Runnable {
    /**
     * Picks the switch branch in run. The same number means a different callback in
     * CallbackDispatchRunnable, where 0 is onClosed instead of onActive, so a mode only has
     * meaning together with the class it is given to.
     */
    public final int mode;
    /**
     * target is the object whose callback or helper runs, or in mode 8 a Map.Entry whose key is
     * the handler; arg is the value passed on to it.
     */
    public final Object target;
    public final Object arg;

    /**
     * Nothing is checked here, so a wrong mode, target or arg pairing only fails when run
     * executes.
     */
    public CallbackDispatchTask(int mode, Object target, Object arg) {
        this.mode = mode;
        this.target = target;
        this.arg = arg;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (mode) {
            case 0:
                ((SessionCompat.StateCallbackHolder) target).callback.onActive((CameraCaptureSession) arg);
                return;
            case 1:
                ((CameraDeviceWrapper.DeviceStateForwarder) target).callback.onOpened((CameraDevice) arg);
                return;
            case 2:
                ValueConsumer consumer = (ValueConsumer) target;
                Surface surface = (Surface) arg;
                // The consumer receives a new androidx.camera.core.d_2 built from 3 and the
                // surface, not the Surface itself.
                consumer.accept(new androidx.camera.core.d_2(3, surface));
                return;
            case 3:
                DeferrableSurface surface2 = (DeferrableSurface) target;
                String str = (String) arg;
                Size size = DeferrableSurface.i;
                // Forces a NullPointerException on a null surface before it blocks on e.
                surface2.getClass();
                try {
                    // get() rethrows any failure of e; that path logs the caller-supplied stack
                    // trace in str and ends in IllegalArgumentException.
                    surface2.e.get();
                    // The shared counter l drops by one for each surface that terminates normally.
                    surface2.f(DeferrableSurface.l.decrementAndGet(), "Surface terminated", DeferrableSurface.k.get());
                    return;
                } catch (Exception e) {
                    CameraLog.error("DeferrableSurface", "Unexpected surface termination for " + surface2 + "\nStack Trace:\n" + str);
                    // The closed flag and use count are read under lock a so the message reports
                    // them as one consistent pair.
                    synchronized (surface2.a) {
                        Object[] objArr = new Object[3];
                        objArr[0] = surface2;
                        objArr[1] = Boolean.valueOf(surface2.c);
                        objArr[2] = Integer.valueOf(surface2.b);
                        throw new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", objArr), e);
                    }
                }
            // Mode 4 and every unknown mode notify the verification listeners.
            case 4:
            default:
                DefaultVerificationService verificationService = (DefaultVerificationService) target;
                VerificationRequest tx = (VerificationRequest) arg;
                NullChecks.checkParameter(verificationService, "this$0");
                NullChecks.checkParameter(tx, "$tx");
                // Listeners are called in the iteration order of t, on the thread that runs this
                // task.
                for (VerificationListener listener : verificationService.t) {
                    // Each listener is isolated: one that throws is logged, and the remaining
                    // listeners are still notified.
                    try {
                        listener.verificationRequestCreated(tx);
                    } catch (Throwable th) {
                        AppLog.logger.error(th, "## Error while notifying listeners");
                    }
                }
                return;
            case 5:
                com.google.android.exoplayer2.m_2 playerInternal = (com.google.android.exoplayer2.m_2) target;
                com.google.android.exoplayer2.y_2 message = (com.google.android.exoplayer2.y_2) arg;
                // Fails with NullPointerException on a null player before the message is touched,
                // although playerInternal is not used after that.
                playerInternal.getClass();
                try {
                    // takes the message's monitor before delivering it
                    synchronized (message) {
                    }
                    try {
                        // Delivery calls the message's target a with its fields d and e.
                        message.a.k(message.d, message.e);
                    } finally {
                        // b(true) runs in finally, so the message is marked even when delivery
                        // throws.
                        message.b(true);
                    }
                    return;
                } catch (ExoPlaybackException e2) {
                    PlaybackLog.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e2);
                    // run cannot throw the checked ExoPlaybackException, so it is wrapped in a
                    // RuntimeException after being logged and goes on to the thread running this
                    // task.
                    throw new RuntimeException(e2);
                }
            case 6:
                com.google.android.exoplayer2.audio.a_2.a_3 audioDispatcher = (com.google.android.exoplayer2.audio.a_2.a_3) target;
                DecoderStats decoderStats = (DecoderStats) arg;
                com.google.android.exoplayer2.audio.a_2 audioListener = audioDispatcher.b;
                int sdkVersion = DeviceInfo.sdkVersion;
                // The stats are passed to the listener held by the dispatcher on the thread that
                // runs this task.
                audioListener.d(decoderStats);
                return;
            case 7:
                SurfaceTextureHost surfaceHost = (SurfaceTextureHost) target;
                SurfaceTexture update = (SurfaceTexture) arg;
                SurfaceTexture oldSurfaceTexture = surfaceHost.surfaceTexture;
                Surface oldSurface = surfaceHost.surface;
                // The new surface is stored and announced to listeners before the old texture and
                // surface are released. Both old values are null on the first update.
                Surface newSurface = new Surface(update);
                surfaceHost.surfaceTexture = update;
                surfaceHost.surface = newSurface;
                for (SurfaceTextureHost.SurfaceListener surfaceListener : surfaceHost.listeners) {
                    surfaceListener.onSurfaceChanged(newSurface);
                }
                // Listeners already hold newSurface when the old texture and surface are released,
                // so none of them is left with only a released surface. On a second update, the
                // texture and surface from the first update are released here.
                if (oldSurfaceTexture != null) {
                    oldSurfaceTexture.release();
                }
                if (oldSurface != null) {
                    oldSurface.release();
                    return;
                }
                return;
            case 8:
                ((EventHandler) ((Map.Entry) target).getKey()).handle((Event) arg);
                return;
            case 9:
                // Modes 9, 11, 12 and 13 pass the target and then the arg to a static helper on
                // the target's class, which does the real work.
                WebRTCModule.a((WebRTCModule) target, (String) arg);
                return;
            case 10:
                CallAndroidService callService = (CallAndroidService) target;
                WebRtcCall call = (WebRtcCall) arg;
                int serviceConstant = CallAndroidService.serviceId;
                NullChecks.checkParameter(callService, "this$0");
                NullChecks.checkParameter(call, "$call");
                // The call screen opens in the incoming ringing mode for this call; both checks
                // above throw before startActivity when either value is null.
                callService.startActivity(VectorCallActivity.Companion.newIntent(callService, call, "INCOMING_RINGING"));
                return;
            case 11:
                CallAudioManager.applyMode((CallAudioManager) target, (CallAudioManager.Mode) arg);
                return;
            case 12:
                HomeDetailFragment.onListChanged((HomeDetailFragment) target, (List) arg);
                return;
            case 13:
                VoiceMessageRecorderView.renderState((VoiceMessageRecorderView) target, (VoiceMessageRecorderView.RecordingUiState) arg);
                return;
            case 14:
                DefaultKeysBackupService backupService = (DefaultKeysBackupService) target;
                Throwable failure = (Throwable) arg;
                NullChecks.checkParameter(backupService, "this$0");
                NullChecks.checkParameter(failure, "$failure");
                AppLog.logger.error("backupKeys: backupKeys failed.");
                // The state goes back to ReadyToBackUp before B() runs again.
                backupService.x.a(KeysBackupState.ReadyToBackUp);
                // B() runs on the same service whose state was just reset, so it sees
                // ReadyToBackUp.
                backupService.B();
                return;
            case 15:
                ResultCallback callback = (ResultCallback) target;
                CallbackData data = (CallbackData) arg;
                // onSuccess is reached only when both callback and data are non-null; either check
                // throws first otherwise.
                NullChecks.checkParameter(callback, "$callback");
                NullChecks.checkParameter(data, "$data");
                callback.onSuccess(data);
                return;
        }
    }
}
