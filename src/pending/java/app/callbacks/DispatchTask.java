/*
 * Packs one of several unrelated deferred calls into a single Runnable. The constructor stores a
 * type code and two untyped arguments. On run, the code selects a branch, both arguments are cast
 * to the classes that branch expects, and one call is made. Types 0 to 14 have their own branches,
 * and any other value, negative ones included, takes the default branch. Because nothing is
 * checked at construction, a type that does not match its arguments fails only when run executes,
 * with a ClassCastException.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.hardware.camera2.CameraCaptureSession;
import android.os.Build;

import androidx.camera.camera2.internal.Camera2CameraImpl;
import androidx.camera.core.SurfaceRequest;
import androidx.preference.Preference;

import com.google.firebase.messaging.FirebaseMessaging;
import com.oney.WebRTCModule.WebRTCModule;

import im.vector.app.core.ui.views.QrCodeImageView;
import im.vector.app.features.crypto.keysrequest.KeyRequestHandler;
import im.vector.app.features.crypto.verification.IncomingVerificationRequestHandler;
import im.vector.app.features.home.HomeDetailFragment;
import im.vector.app.features.settings.notifications.VectorSettingsNotificationPreferenceFragment;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.gallarel.android.sdk.api.session.crypto.model.DeviceInfo;
import org.webrtc.EglRenderer;

import app.dispatch.SessionCallbacks;
import app.imaging.CameraLog;
import app.imaging.CaptureProcessingNode;
import app.imaging.ImageSource;
import app.media.MediaUtil;
import app.preview.SurfaceResultListener;
import app.processing.JpegConversionProcessor;
import app.runtime.Checks;
import app.sdk.Callback2;
import app.tasks.TaskResultHolder;
import app.verification.VerificationEvent;

// Runs one of several deferred callbacks, chosen by the task type, with its two arguments.
public final class DispatchTask implements Runnable {
    /**
     * Chooses the branch in run; any value outside 0 to 14 selects the EglRenderer call.
     */
    public final int taskType;
    /**
     * Untyped here and cast in run to the class that taskType requires, so firstArg and secondArg
     * must be stored in the order that branch reads them.
     */
    public final Object firstArg;
    public final Object secondArg;

    public DispatchTask(int type, Object first, Object second) {
        this.taskType = type;
        this.firstArg = first;
        this.secondArg = second;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                Camera2CameraImpl cameraImpl = (Camera2CameraImpl) firstArg;
                List cfgs = (List) secondArg;
                // Called only for its side effect: a null cameraImpl throws NullPointerException
                // before D runs.
                cameraImpl.getClass();
                try {
                    cameraImpl.D(cfgs);
                    return;
                } finally {
                    // Sits in finally, so cameraImpl.i1.f() runs whether D returns or throws.
                    cameraImpl.i1.f();
                }
            case 1:
                // Hands the session straight to the callback wrapped inside the executor state
                // callback.
                SessionCallbacks.ExecutorStateCallback stateCallback = (SessionCallbacks.ExecutorStateCallback) firstArg;
                CameraCaptureSession session = (CameraCaptureSession) secondArg;
                stateCallback.callback.onReady(session);
                return;
            case 2:
                JpegConversionProcessor yuvToJpegProcessor = (JpegConversionProcessor) firstArg;
                CaptureProcessingNode jpegImagedata = (CaptureProcessingNode) secondArg;
                androidx.camera.core.j_2.h_2 defaultConfig = androidx.camera.core.j_2.G;
                // Below API 26 this branch does nothing: the processor is not marked closed and
                // the node's image source stays open.
                if (Build.VERSION.SDK_INT >= 26) {
                    synchronized (yuvToJpegProcessor.lock) {
                        // Only the first call flips closed and may close the output; later calls
                        // skip the block. Checking and setting the flag under the processor's lock
                        // keeps two threads from both closing it.
                        if (!yuvToJpegProcessor.closed) {
                            yuvToJpegProcessor.closed = true;
                            // The output is closed at once only when processingCount is 0 and an
                            // output exists. Otherwise closed is still set, but the output is left
                            // open.
                            if (yuvToJpegProcessor.processingCount == 0 && yuvToJpegProcessor.output != null) {
                                CameraLog.debug("YuvToJpegProcessor", "No processing in progress. Closing immediately.");
                                yuvToJpegProcessor.output.close();
                            } else {
                                CameraLog.debug("YuvToJpegProcessor", "close() called while processing. Will close after completion.");
                            }
                        }
                    }
                    ImageSource imageSource = jpegImagedata.imageSource;
                    // A present image source is detached before it is closed; a null source simply
                    // returns.
                    if (imageSource != null) {
                        imageSource.detach();
                        jpegImagedata.imageSource.close();
                        return;
                    }
                    return;
                }
                return;
            case 3:
                // The provider must also be a SurfaceResultListener, or the cast on the next line
                // throws ClassCastException.
                SurfaceRequest.g_2 provider = (SurfaceRequest.g_2) firstArg;
                SurfaceRequest.f_2 result = (SurfaceRequest.f_2) secondArg;
                ((SurfaceResultListener) provider).onResult(result);
                return;
            case 4:
                ((androidx.room.c_2) firstArg).getClass();
                Collections.emptyList();
                throw null;
            case 5:
                com.google.android.exoplayer2.audio.a_2.a_3 eventDispatcher =
                        (com.google.android.exoplayer2.audio.a_2.a_3) firstArg;
                Exception exception = (Exception) secondArg;
                // The exception goes to the listener held in eventDispatcher.b, through its x
                // method.
                com.google.android.exoplayer2.audio.a_2 listener = eventDispatcher.b;
                int platformVersion = MediaUtil.platformVersion;
                listener.x(exception);
                return;
            case 6:
                // The drm event's a and b fields are passed, in that order, to R on the object in
                // secondArg.
                com.google.android.exoplayer2.drm.c_2.a_2 drmEvent = (com.google.android.exoplayer2.drm.c_2.a_2) firstArg;
                ((com.google.android.exoplayer2.drm.c_2) secondArg).R(drmEvent.a, drmEvent.b);
                return;
            case 7:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) firstArg;
                TaskResultHolder resultHolder = (TaskResultHolder) secondArg;
                com.google.firebase.messaging.a_2 store = FirebaseMessaging.n;
                // A null firebaseMessaging throws NullPointerException here, before the try block.
                firebaseMessaging.getClass();
                try {
                    resultHolder.setResult(firebaseMessaging.a());
                    return;
                } catch (Exception exc) {
                    // Any Exception from firebaseMessaging.a() is stored on resultHolder.task
                    // instead of escaping run. Errors that are not Exceptions still propagate.
                    resultHolder.task.setException(exc);
                    return;
                }
            case 8:
                WebRTCModule.y((WebRTCModule) firstArg, (String) secondArg);
                return;
            case 9:
                QrCodeImageView qrCodeImageView = (QrCodeImageView) firstArg;
                Bitmap bitmap = (Bitmap) secondArg;
                int initToken = QrCodeImageView.initToken;
                // Both parameters go through Checks.checkParameter before the bitmap is set on the
                // view.
                Checks.checkParameter(qrCodeImageView, "this$0");
                Checks.checkParameter(bitmap, "$bitmap");
                qrCodeImageView.setImageBitmap(bitmap);
                return;
            case 10:
                KeyRequestHandler.handleRequest((KeyRequestHandler) firstArg, (String) secondArg);
                return;
            case 11:
                IncomingVerificationRequestHandler.handleVerificationEvent((IncomingVerificationRequestHandler) firstArg,
                        (VerificationEvent) secondArg);
                return;
            case 12:
                HomeDetailFragment.ignoreNewDeviceFromPrompt((HomeDetailFragment) firstArg, (DeviceInfo) secondArg);
                return;
            case 13:
                VectorSettingsNotificationPreferenceFragment.onPreferenceChanged((VectorSettingsNotificationPreferenceFragment) firstArg, (Preference) secondArg);
                return;
            case 14:
                Callback2 callback = (Callback2) firstArg;
                Throwable failure = (Throwable) secondArg;
                // Both parameters pass through Checks.checkParameter before the failure reaches
                // callback.onFailure.
                Checks.checkParameter(callback, "$callback");
                Checks.checkParameter(failure, "$failure");
                callback.onFailure(failure);
                return;
            // Reached by every taskType other than 0 to 14.
            default:
                EglRenderer.d((EglRenderer) firstArg, (CountDownLatch) secondArg);
                return;
        }
    }
}
