/*
 * Sets the camera request's zero-shutter-lag flag on the builder: mode 0 enables it, mode 1
 * disables it, and any other mode leaves the builder untouched.
 */
package app.internal;

import android.annotation.SuppressLint;
import android.hardware.camera2.CaptureRequest;

import capture.CaptureOptions;

import device.AppComponent;
import device.DeviceEntries;

public final class ZslConfigurator {
    @SuppressLint({"NewApi"})
    public static void configureZsl(int mode, CaptureOptions.Builder builder) {
        AppComponent config = (AppComponent) DeviceEntries.get(AppComponent.class);
        // When no AppComponent entry is registered, nothing is set, whatever the mode.
        if (config == null) {
            return;
        }
        switch (mode) {
            case 0:
                builder.set(CaptureRequest.CONTROL_ENABLE_ZSL, Boolean.TRUE);
                break;
            case 1:
                builder.set(CaptureRequest.CONTROL_ENABLE_ZSL, Boolean.FALSE);
                break;
        }
    }
}
