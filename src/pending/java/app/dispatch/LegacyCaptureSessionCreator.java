/*
 * Creates a camera capture session from a session setup through the handler-based CameraDevice
 * calls. The setup's executor and state callback are wrapped in a
 * SessionCompat.StateCallbackHolder, its output configurations become a surface list, and the
 * session kind comes from the setup: reprocessable when an input configuration exists, constrained
 * high speed for session type 1, plain otherwise.
 */
package app.dispatch;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.params.InputConfiguration;
import android.os.Handler;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;

import java.util.ArrayList;
import java.util.Objects;

import sessionsetup.CaptureSessionSetup;
import sessionsetup.InputConfigHolder;

public class LegacyCaptureSessionCreator extends CaptureSessionCreator {
    public LegacyCaptureSessionCreator(CameraDevice cameraDevice, CaptureSessionCreator.HandlerHolder handlerHolder) {
        super(cameraDevice, handlerHolder);
    }

    @Override
    public void configure(CaptureSessionSetup sessionSetup) throws CameraAccessExceptionCompat {
        // Preconditions run first, so an invalid setup fails before any callback wrapper or
        // session request is made.
        checkPreconditions(this.cameraDevice, sessionSetup);
        SessionCompat.StateCallbackHolder stateCallbackHolder = new SessionCompat.StateCallbackHolder(sessionSetup.impl.getExecutor(), sessionSetup.impl.getStateCallback());
        ArrayList outputSurfaces = toSurfaceList(sessionSetup.impl.getOutputConfigurations());
        CaptureSessionCreator.HandlerHolder handlerHolder = (CaptureSessionCreator.HandlerHolder) this.handlerHolder;
        // A creator built with a null handler holder stops here with NullPointerException; a null
        // handler inside the holder is still passed on.
        Objects.requireNonNull(handlerHolder);
        Handler handler = handlerHolder.handler;
        InputConfigHolder inputConfig = sessionSetup.impl.getInputConfiguration();
        try {
            if (inputConfig != null) {
                InputConfiguration inputConfiguration = inputConfig.impl.unwrap();
                Objects.requireNonNull(inputConfiguration);
                this.cameraDevice.createReprocessableCaptureSession(inputConfiguration, outputSurfaces, stateCallbackHolder, handler);
            } else if (sessionSetup.impl.getSessionType() == 1) {
                this.cameraDevice.createConstrainedHighSpeedCaptureSession(outputSurfaces, stateCallbackHolder, handler);
            } else {
                CameraDevice cameraDevice = this.cameraDevice;
                try {
                    cameraDevice.createCaptureSession(outputSurfaces, stateCallbackHolder, handler);
                } catch (CameraAccessException e) {
                    // The plain path converts its own CameraAccessException, and the outer catch
                    // does the same for the other two paths, so no raw CameraAccessException
                    // escapes.
                    throw CameraAccessExceptionCompat.toCameraAccessExceptionCompat(e);
                }
            }
        } catch (CameraAccessException e2) {
            throw CameraAccessExceptionCompat.toCameraAccessExceptionCompat(e2);
        }
    }
}
