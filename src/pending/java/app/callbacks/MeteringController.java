/*
 * Holds the metering state for one camera control: AF, AE and AWB regions, an active flag, the AE
 * mode, and a pending completer and result listener. triggerAfAe sends one request carrying the
 * chosen trigger options through the owning CameraControlImpl. The active flag also gates the AE
 * pre-capture path in SwitchCallbackAdapter.
 */
package app.callbacks;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;

import androidx.camera.core.impl.utils.executor.SequentialExecutor;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.Collections;
import java.util.concurrent.Executor;

public final class MeteringController {

    /**
     * One zero-length array is shared as the starting value of all three region fields, so no
     * instance allocates its own.
     */
    public static final MeteringRectangle[] EMPTY_REGIONS;

    public MeteringRectangle[] afRegions;

    public MeteringRectangle[] aeRegions;

    public MeteringRectangle[] awbRegions;

    public final CameraControlImpl owner;

    public final Executor executor;

    /**
     * Volatile, so a write from one thread is seen by readers on other threads. Both triggerAfAe
     * and the AE pre-capture path read it.
     */
    public volatile boolean isActive;

    public CallbackToFutureAdapter.Completer<Void> completer;

    public int aeMode;

    public CaptureResultListener pendingResult;

    static {
        MeteringRectangle[] meteringRectangles;
        meteringRectangles = new MeteringRectangle[0];
        EMPTY_REGIONS = meteringRectangles;
    }

    public MeteringController(CameraControlImpl cameraControl, SequentialExecutor sequentialExecutor) {
        this.owner = cameraControl;
        this.executor = sequentialExecutor;
        this.aeRegions = EMPTY_REGIONS;
        this.afRegions = EMPTY_REGIONS;
        this.awbRegions = EMPTY_REGIONS;
        this.isActive = false;
        this.aeMode = 1;
        this.completer = null;
        this.pendingResult = null;
    }

    /**
     * Does nothing while inactive. Otherwise it sends exactly one request built with the current
     * aeMode. Passing false for both flags still sends a request, just with no trigger options.
     */
    public final void triggerAfAe(boolean triggerAf, boolean triggerAe) {
        if (!this.isActive) {
            return;
        }
        androidx.camera.core.impl.e_2.a_2 configBuilder = new androidx.camera.core.impl.e_2.a_2();
        configBuilder.e = true;
        configBuilder.c = this.aeMode;
        options.CaptureRequestOptions.Builder builder = new options.CaptureRequestOptions.Builder();
        if (triggerAf) {
            builder.setOption(CaptureRequest.CONTROL_AF_TRIGGER, 2);
        }
        if (triggerAe) {
            builder.setOption(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, 2);
        }
        configBuilder.c(builder.build());
        this.owner.submitCaptureRequests(Collections.singletonList(configBuilder.d()));
    }
}
