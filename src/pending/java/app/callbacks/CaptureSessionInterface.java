/*
 * Declares a capture session's operations: begin and close, reading and replacing its capture
 * configs and its session config, configuring it against a camera device with a state callback,
 * and release.
 */
package app.callbacks;

import android.hardware.camera2.CameraDevice;

import java.util.List;

import app.concurrent.PendingResult;

public interface CaptureSessionInterface {
    void begin();

    void setConfigs(List<androidx.camera.core.impl.e_2> configList);

    List<androidx.camera.core.impl.e_2> getConfigs();

    void close();

    androidx.camera.core.impl.q_2 getSessionConfig();

    void setSessionConfig(androidx.camera.core.impl.q_2 sessionConfig);

    /**
     * Configuring and releasing return a PendingResult rather than blocking.
     */
    PendingResult<Void> configureSession(androidx.camera.core.impl.q_2 sessionConfig, CameraDevice cameraDevice,
            androidx.camera.camera2.internal.q_2 stateCallback);

    PendingResult release();
}
