/*
 * Runs one of nineteen unrelated deferred actions, picked by the integer tag given at
 * construction, on the target and payload objects stored beside it. Tags 0 through 17 each have
 * their own branch, and any other tag falls to the default branch, which notifies verification
 * transaction listeners. Each branch casts target and payload to the types it expects, so pairing
 * a tag with objects of other types ends in a ClassCastException when run() is called. The three
 * fields are final and set only by the constructor, so an instance performs the same action each
 * time it runs.
 */
package app.callbacks;

import android.app.job.JobParameters;
import android.hardware.camera2.CameraCaptureSession;
import android.net.Uri;
import android.util.Size;

import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageSaver;
import androidx.camera.core.j_2$d;

import app.dispatch.CallbackDispatchRunnable;
import cameracompat.CaptureSessionCallbacks;

import camerastate.StateObservable;

import checks.Intrinsics;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.oney.WebRTCModule.WebRTCModule;

import connectivity.Platform;
import connectivity.StateMonitor;

import im.vector.app.features.crypto.verification.IncomingVerificationRequestHandler;
import im.vector.app.features.home.room.detail.composer.voice.VoiceMessageViews;
import im.vector.app.features.location.MapTilerMapView;
import im.vector.app.features.popup.VerificationVectorAlert;
import im.vector.app.features.reactions.EmojiRecyclerAdapter;
import im.vector.app.features.reactions.EmojiRecyclerAdapter$scrollListener$1;

import imageproc.CameraLog;
import imageproc.CaptureProcessorPipeline;
import imageproc.ImageBundle;
import imageproc.TaggedImage;

import inject.DeferredSource;
import inject.ValueSource;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;

import logging.Logger;

import metrics.MetricBuffer;

import org.gallarel.android.sdk.internal.crypto.verification.DefaultVerificationService;

import playback.PlaybackTarget;

import providers.DeferredValue;

import relays.EventRelay;

import samples.Sample;

import seeking.SeekIndex;

import verification.VerificationTx;
import verification.VerificationTxListener;

public final class BindingRunnable implements Runnable {
    public final int tag;
    public final Object target;
    public final Object payload;

    /**
     * Arguments map in order to tag, target and payload, and callers must pair them as the chosen
     * branch expects.
     */
    public BindingRunnable(int i, Object obj, Object obj2) {
        this.tag = i;
        this.target = obj;
        this.payload = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.tag) {
            case 0:
                androidx.camera.camera2.internal.n_2 captureSession = (androidx.camera.camera2.internal.n_2) this.target;
                androidx.camera.camera2.internal.m_2 sessionState = (androidx.camera.camera2.internal.m_2) this.payload;
                androidx.camera.camera2.internal.j_2 registry = captureSession.b;
                // Both removals run under one lock on the registry's lock object, so a thread
                // holding that lock never sees the session in one collection but not the other,
                // and the state is passed on only after the session has left both.
                synchronized (registry.b) {
                    registry.c.remove(captureSession);
                    registry.d.remove(captureSession);
                }
                captureSession.q(sessionState);
                captureSession.f.m(sessionState);
                return;
            case 1:
                ((CaptureSessionCallbacks.ExecutorCallback) this.target).wrapped.onConfigured((CameraCaptureSession) this.payload);
                return;
            case 2:
                CaptureProcessorPipeline pipeline = (CaptureProcessorPipeline) this.target;
                androidx.camera.core.l_2 image = (androidx.camera.core.l_2) this.payload;
                // getClass() here and on pendingInfo serves as a null check: a missing pipeline or
                // missing pending info throws NullPointerException before any work is done.
                pipeline.getClass();
                Size size = new Size(image.getWidth(), image.getHeight());
                pipeline.pendingInfo.getClass();
                // Only the first key of the tags is used; empty tags make next() throw
                // NoSuchElementException, and the mapped Integer is unboxed, so a null mapping
                // also throws.
                String str = (String) pipeline.pendingInfo.tags().keys().iterator().next();
                int intValue = ((Integer) pipeline.pendingInfo.tags().get(str)).intValue();
                TaggedImage taggedImage = new TaggedImage(image, size, pipeline.pendingInfo);
                // Cleared after being attached to the image, so each pending info goes with one
                // image and the next image needs fresh info.
                pipeline.pendingInfo = null;
                // The bundle is keyed by that first tag key, lists only its single integer and
                // holds just this one image.
                ImageBundle imageBundle = new ImageBundle(Collections.singletonList(Integer.valueOf(intValue)), str);
                imageBundle.add(taggedImage);
                pipeline.processor.process(imageBundle);
                return;
            case 3:
                androidx.camera.core.j_2 imageCapture = (androidx.camera.core.j_2) this.target;
                androidx.camera.core.j_2.l_2 request = (androidx.camera.core.j_2.l_2) this.payload;
                imageCapture.getClass();
                // Fails the request through its callback with code 4 and a message naming this
                // capture object instead of capturing anything.
                ImageCaptureException exception = new ImageCaptureException(4, "Not bound to a valid Camera [" + imageCapture + "]", null);
                ((j_2$d) request).val$e.a(exception);
                return;
            case 4:
                ImageSaver imageSaver = (ImageSaver) this.target;
                File file = (File) this.payload;
                // Both getClass() calls throw NullPointerException at once if the saver or the
                // temporary file is null, before the try block runs.
                imageSaver.getClass();
                file.getClass();
                ImageSaver.SaveError saveError;
                String message;
                Uri uri;
                Exception error = null;
                try {
                    // lets the checked IOException be caught below
                    if (false) {
                        throw (IOException) null;
                    }
                    imageSaver.Q.getClass();
                    imageSaver.Q.getClass();
                    // When no destination is set, the branch below reports success with a null Uri
                    // and only the temporary file is removed.
                    File destination = imageSaver.Q.a;
                    if (destination != null) {
                        // An existing file is deleted first because File.renameTo gives no
                        // overwrite guarantee and may fail when the target already exists.
                        if (destination.exists()) {
                            destination.delete();
                        }
                        // A failed rename is an error, yet the Uri is still built from the
                        // destination; it goes unused on that path because the error branch below
                        // takes over.
                        if (!file.renameTo(destination)) {
                            saveError = ImageSaver.SaveError.FILE_IO_FAILED;
                            message = "Failed to rename file.";
                        } else {
                            saveError = null;
                            message = null;
                        }
                        uri = Uri.fromFile(destination);
                    } else {
                        saveError = null;
                        message = null;
                        uri = null;
                    }
                } catch (IOException | IllegalArgumentException e) {
                    // IllegalArgumentException is caught alongside I/O errors, and the exception
                    // is kept so it can be passed on with the error.
                    saveError = ImageSaver.SaveError.FILE_IO_FAILED;
                    message = "Failed to write destination file.";
                    uri = null;
                    error = e;
                } finally {
                    // Runs on every path: after a successful rename the old path no longer exists
                    // and this delete does nothing, otherwise it removes the leftover temporary
                    // file.
                    file.delete();
                }
                if (saveError != null) {
                    imageSaver.b(saveError, message, error);
                } else {
                    try {
                        // The success result goes to the saver's executor as a dispatch runnable
                        // with tag 5 carrying the Uri; if that executor rejects it, the callback
                        // is dropped with only a warning and the saver is not told.
                        imageSaver.X.execute(new CallbackDispatchRunnable(5, imageSaver, uri));
                    } catch (RejectedExecutionException rejected) {
                        CameraLog.warn("ImageSaver", "Application executor rejected executing OnImageSavedCallback.onImageSaved callback. Skipping.");
                    }
                }
                return;
            case 5:
                // The observer receives the outer instance of the observed object, not the inner
                // object itself.
                androidx.camera.core.o_2$b observed = (androidx.camera.core.o_2$b) this.target;
                ((StateObservable.Observer) this.payload).onValue(observed.this$0);
                return;
            // Passing false tells the job scheduler this job is finished and needs no reschedule.
            case 6:
                ((JobInfoSchedulerService) this.target).jobFinished((JobParameters) this.payload, false);
                return;
            case 7:
                com.google.android.exoplayer2.source.m_2 mediaPeriod = (com.google.android.exoplayer2.source.m_2) this.target;
                SeekIndex seekIndex = (SeekIndex) this.payload;
                // While s1 is non-null the given index is replaced by a Fallback built with the
                // same sentinel that durationUs() is compared against below; otherwise the given
                // index is kept. Duration and seekability below still come from the given index
                // either way.
                mediaPeriod.z1 = mediaPeriod.s1 == null ? seekIndex : new SeekIndex.Fallback(-9223372036854775807L);
                mediaPeriod.A1 = seekIndex.durationUs();
                // True only when G1 is -1 and the index reports that sentinel duration; for
                // example G1 = -1 with that duration gives B1 true and C1 = 7, while any other
                // combination gives C1 = 1.
                mediaPeriod.B1 = mediaPeriod.G1 == -1 && seekIndex.durationUs() == -9223372036854775807L;
                mediaPeriod.C1 = !mediaPeriod.B1 ? 1 : 7;
                ((com.google.android.exoplayer2.source.n_2) mediaPeriod.Z).u(mediaPeriod.A1, seekIndex.isSeekable(), mediaPeriod.B1);
                // x() is called only while w1 is false; otherwise the branch ends after the
                // notification.
                if (!mediaPeriod.w1) {
                    mediaPeriod.x();
                    return;
                }
                return;
            case 8:
                // always ends in a NullPointerException
                ((PlaybackTarget) this.target).getClass();
                throw null;
            case 9:
                StateMonitor stateMonitor = (StateMonitor) this.target;
                StateMonitor.Listener listener = (StateMonitor.Listener) this.payload;
                int state;
                // Only the read is synchronized; the listener runs after the lock is released, so
                // its code never runs while holding the monitor's lock.
                synchronized (stateMonitor.lock) {
                    state = stateMonitor.state;
                }
                listener.onState(state);
                return;
            case 10:
                EventRelay.Dispatcher dispatcher = (EventRelay.Dispatcher) this.target;
                String text = (String) this.payload;
                EventRelay relay = dispatcher.target;
                int apiLevel = Platform.apiLevel;
                // The text is forwarded to the dispatcher's relay on whatever thread runs this
                // runnable.
                relay.onMessage(text);
                return;
            case 11:
                DeferredValue deferredValue = (DeferredValue) this.target;
                ValueSource valueSource = (ValueSource) this.payload;
                // A value other than the EMPTY marker means a value was already provided, so a
                // second call fails before anything changes.
                if (deferredValue.value != DeferredValue.EMPTY) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                DeferredSource.Handler handler = null;
                // Taking the pending handler and storing the value happen in one synchronized step
                // on the deferred value, so the handler is taken once; it is called outside the
                // lock, and this path requires a handler to be pending.
                synchronized (deferredValue) {
                    handler = deferredValue.pendingHandler;
                    deferredValue.pendingHandler = null;
                    deferredValue.value = valueSource;
                }
                handler.handle(valueSource);
                return;
            case 12:
                MetricBuffer metricBuffer = (MetricBuffer) this.target;
                Sample sample = (Sample) this.payload;
                com.google.firebase.perf.v1.b metric = metricBuffer.toMetric(sample);
                // A sample that toMetric maps to null is dropped instead of being queued.
                if (metric != null) {
                    metricBuffer.pending.add(metric);
                    return;
                }
                return;
            case 13:
                // Cases 13 to 17 only hand their two objects to static helpers of the target
                // types.
                WebRTCModule.n((WebRTCModule) this.target, (String) this.payload);
                return;
            case 14:
                IncomingVerificationRequestHandler.handleAlertCancel((VerificationVectorAlert) this.target, (VerificationTx) this.payload);
                return;
            case 15:
                VoiceMessageViews.applyText((VoiceMessageViews) this.target, (String) this.payload);
                return;
            case 16:
                MapTilerMapView.onMapReady((MapTilerMapView) this.target, (com.mapbox.mapboxsdk.maps.p_2) this.payload);
                return;
            case 17:
                EmojiRecyclerAdapter$scrollListener$1.updateAdapter((List) this.target, (EmojiRecyclerAdapter) this.payload);
                return;
            default:
                DefaultVerificationService service = (DefaultVerificationService) this.target;
                VerificationTx tx = (VerificationTx) this.payload;
                // Both checks throw if the service or the transaction is null, before any listener
                // is called.
                Intrinsics.checkNotNullParameter(service, "this$0");
                Intrinsics.checkNotNullParameter(tx, "$tx");
                for (VerificationTxListener txListener : service.t) {
                    // Each listener is wrapped separately, so a Throwable from one is logged and
                    // the rest still receive transactionCreated.
                    try {
                        txListener.transactionCreated(tx);
                    } catch (Throwable failure) {
                        Logger.tree.error(failure, "## Error while notifying listeners");
                    }
                }
                return;
        }
    }
}
