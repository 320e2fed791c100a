/*
 * Supplies the zoom range from cached camera characteristics. The minimum is fixed at 1, and the
 * maximum comes from the camera's maximum digital zoom characteristic.
 */
package app.callbacks;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.TotalCaptureResult;

import app.dispatch.CharacteristicsCache;
import app.interop.CameraOptions;

public final class ZoomStateAdapter implements ZoomController.ZoomImpl {

    public final CharacteristicsCache cameraCharacteristicsProvider;

    public ZoomStateAdapter(CharacteristicsCache cameraCharacteristicsProvider) {
        this.cameraCharacteristicsProvider = cameraCharacteristicsProvider;
    }

    @Override
    public final float getMinZoom() {
        return 1f;
    }

    @Override
    public final float getMaxZoom() {
        Float digitalZoom = ((Float) cameraCharacteristicsProvider.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM));
        // A missing characteristic gives 1, and any value below 1 is raised to 1, so the maximum
        // never falls below getMinZoom. For example, 0.8 becomes 1.0 and 4.0 stays 4.0.
        float value = 1f;
        if (digitalZoom != null) {
            value = digitalZoom;
            if (value < 1f) {
                value = 1.0f;
            }
        }

        return value;
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onCaptureStarted(CameraOptions.Builder request) {
    }

    @Override
    public final void onCaptureResult(TotalCaptureResult result) {
    }
}
