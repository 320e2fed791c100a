/*
 * Bundles many unrelated callbacks into one Runnable: the constructor stores a mode with an
 * untyped target and argument, and run() casts them for that mode and makes that mode's call on
 * whatever thread runs the runnable. Modes 0 to 2 forward camera session, device and availability
 * events, the middle modes work on camera, fragment, video, collection, task and metric objects,
 * and the last ones serve popups, call audio, alerts and verification listeners. Each mode reads
 * only the two stored objects, so objects that do not match the mode fail with ClassCastException
 * at run time.
 */
package app.dispatch;

import android.graphics.Point;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.net.Uri;
import android.util.Size;
import android.view.View;
import android.widget.PopupWindow;

import androidx.camera.core.ImageSaver;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.j_2$c;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;

import com.oney.WebRTCModule.WebRTCModule;
import com.vanniktech.emoji.internal.a_2$a;

import im.vector.app.features.call.audio.CallAudioManager;
import im.vector.app.features.home.HomeActivity;
import im.vector.app.features.popup.DefaultVectorAlert;

import java.util.List;

import org.gallarel.android.sdk.internal.crypto.verification.DefaultVerificationService;

import cameracore.CameraLog;
import cameracore.ObservedValue;
import cameraimpl.ObservableSource;
import checks.NullChecks;
import components.LazyCollection;
import emojis.EmojiHandler;
import gauges.MetricCollector;
import inject.ValueProvider;
import loading.ResultLoader;
import media.DeviceInfo;
import perflog.PerfLogger;
import tasks.PendingTask;
import timing.Timestamp;
import org.gallarel.android.sdk.api.session.crypto.verification.VerificationListener;
import video.VideoEvent;
import video.VideoEventListener;

public final class CallbackDispatchRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public final Object arg;

    /**
     * Mode comes first here, while ArgsDispatchRunnable takes its target first.
     */
    public CallbackDispatchRunnable(int mode, Object target, Object arg) {
        this.mode = mode;
        this.target = target;
        this.arg = arg;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (mode) {
            case 0:
                ((SessionCompat.StateCallbackHolder) target).callback.onClosed((CameraCaptureSession) arg);
                return;
            // Mode 1 is what DeviceStateForwarder.onClosed posts, so the wrapped device callback
            // receives onClosed on the forwarder's executor.
            case 1:
                ((CameraDeviceWrapper.DeviceStateForwarder) target).callback.onClosed((CameraDevice) arg);
                return;
            case 2:
                CameraManagerSupport.AvailabilityHolder availabilityHolder = (CameraManagerSupport.AvailabilityHolder) target;
                availabilityHolder.callback.onCameraUnavailable((String) arg);
                return;
            case 3:
                ObservedValue observedValue = (ObservedValue) target;
                ObservableSource.ObserverAdapter observerAdapter = (ObservableSource.ObserverAdapter) arg;
                // getClass() makes a null observed value fail here with NullPointerException
                // instead of being delivered.
                observedValue.getClass();
                observerAdapter.deliver(observedValue);
                return;
            case 4:
                androidx.camera.core.p_2 first = (androidx.camera.core.p_2) target;
                androidx.camera.core.p_2 second = (androidx.camera.core.p_2) arg;
                androidx.camera.core.i.c_2 defaultConfig = androidx.camera.core.i.m;
                first.a();
                // The second object is optional: with a null arg only the first one gets a().
                if (second != null) {
                    second.a();
                    return;
                }
                return;
            case 5:
                ImageSaver imageSaver = (ImageSaver) target;
                ImageSaver.b saveCallback = imageSaver.Y;
                // The saved Uri is wrapped in a j_2.o_2 and handed on through the save callback
                // that the image saver holds.
                androidx.camera.core.j_2.o_2 outputResults = new androidx.camera.core.j_2.o_2((Uri) arg);
                ((j_2$c) saveCallback).val$a.b(outputResults);
                return;
            case 6:
                androidx.camera.view.d_2 surfaceViewImpl = (androidx.camera.view.d_2) target;
                SurfaceRequest request = (SurfaceRequest) arg;
                androidx.camera.view.d_2.b requestCallback = surfaceViewImpl.f;
                requestCallback.a();
                // The request, its size and a cleared Q flag are all stored on the callback before
                // b() is consulted.
                requestCallback.L = request;
                Size size = request.a;
                requestCallback.H = size;
                requestCallback.Q = false;
                // When b() returns false, the view's holder is set to the requested size, for
                // example 1280 by 720, and the request waits for the new surface.
                if (!requestCallback.b()) {
                    CameraLog.debug("SurfaceViewImpl", "Wait for new Surface creation.");
                    requestCallback.this$0.e.getHolder().setFixedSize(size.getWidth(), size.getHeight());
                    return;
                }
                return;
            case 7:
                FragmentStrictMode.b defaultPolicy = FragmentStrictMode.a;
                // Both parameters are null-checked first, so a null policy or violation reports
                // its own parameter name before the unconditional throw.
                NullChecks.checkParameter((FragmentStrictMode.b) target, "$policy");
                NullChecks.checkParameter((Violation) arg, "$violation");
                // always ends with a NullPointerException
                throw null;
            case 8:
                VideoEventListener.Dispatcher dispatcher = (VideoEventListener.Dispatcher) target;
                VideoEvent videoEvent = (VideoEvent) arg;
                int sdkVersion = DeviceInfo.sdkVersion;
                dispatcher.listener.onEvent(videoEvent);
                return;
            case 9:
                LazyCollection lazyCollection = (LazyCollection) target;
                ValueProvider provider = (ValueProvider) arg;
                // The null check and the add run under the collection's own lock, so they act as
                // one step for any other code that locks the same object.
                synchronized (lazyCollection) {
                    // keep the provider until the values exist, otherwise resolve it right away
                    if (lazyCollection.values == null) {
                        lazyCollection.providers.add(provider);
                    } else {
                        lazyCollection.values.add(provider.get());
                    }
                }
                return;
            case 10:
                ResultLoader loader = (ResultLoader) target;
                loader.getClass();
                PendingTask pendingTask = (PendingTask) arg;
                try {
                    // Whatever load() returns completes the task; any Exception it throws becomes
                    // the task's exception instead of escaping to the executor, though an Error is
                    // not caught.
                    pendingTask.complete(loader.load());
                    return;
                } catch (Exception e2) {
                    pendingTask.task.setException(e2);
                    return;
                }
            case 11:
                MetricCollector collector = (MetricCollector) target;
                Timestamp timestamp = (Timestamp) arg;
                PerfLogger logger = MetricCollector.logger;
                com.google.firebase.perf.v1.d_2 reading = collector.collect(timestamp);
                // A null reading means nothing was collected for that timestamp, and nothing is
                // added to readings.
                if (reading != null) {
                    collector.readings.add(reading);
                    return;
                }
                return;
            case 12:
                WebRTCModule.m((WebRTCModule) target, (String) arg);
                return;
            case 13:
                a_2$a.a((EmojiHandler) target, (List) arg);
                return;
            case 14:
                PopupWindow popupWindow = (PopupWindow) target;
                Point desiredLocation = (Point) arg;
                NullChecks.checkParameter(popupWindow, "$popupWindow");
                NullChecks.checkParameter(desiredLocation, "$desiredLocation");
                View contentView = popupWindow.getContentView();
                NullChecks.checkValue(contentView, "popupWindow.contentView");
                // getLocationOnScreen fills the two-element array with the content view's x and y
                // on screen.
                int[] location = new int[2];
                contentView.getLocationOnScreen(location);
                Point point = new Point(location[0], location[1]);
                // Only a popup that is off its desired spot is updated. Example: actual (110, 50),
                // desired (100, 60) gives deltaX 10 and deltaY -10; x is past the target so it
                // becomes 100 - 10 = 90, y is not so it becomes 60 + (-10) = 50, and width and
                // height of -1 keep the current size.
                if (point.x != desiredLocation.x || point.y != desiredLocation.y) {
                    int actualX = point.x;
                    int desiredX = desiredLocation.x;
                    int deltaX = actualX - desiredX;
                    int actualY = point.y;
                    int desiredY = desiredLocation.y;
                    int deltaY = actualY - desiredY;
                    popupWindow.update(actualX > desiredX ? desiredX - deltaX : desiredX + deltaX, actualY > desiredY ? desiredY - deltaY : desiredY + deltaY, -1, -1);
                    return;
                }
                return;
            case 15:
                CallAudioManager.applyDevice((CallAudioManager) target, (CallAudioManager.Device) arg);
                return;
            case 16:
                HomeActivity.handleAlert((DefaultVectorAlert) target, (HomeActivity) arg);
                return;
            default:
                // Any mode above 16 or below 0 falls through to here, so listener removal is the
                // fallback for every unmatched mode.
                DefaultVerificationService service = (DefaultVerificationService) target;
                VerificationListener listener = (VerificationListener) arg;
                NullChecks.checkParameter(service, "this$0");
                NullChecks.checkParameter(listener, "$listener");
                service.t.remove(listener);
                return;
        }
    }
}
