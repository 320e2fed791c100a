/*
 * Holds a zoom range; calculateLinearZoom fixes the zoom ratio at 1.0 and maps it to a linear zoom
 * between 0 and 1 across that range.
 */
package app.callbacks;

public final class ZoomRatioCalculator {

    public float zoomRatio;
    public float linearZoom;
    public final float maxZoomRatio;
    public final float minZoomRatio;

    public ZoomRatioCalculator(float maxZoomRatio, float minZoomRatio) {
        this.maxZoomRatio = maxZoomRatio;
        this.minZoomRatio = minZoomRatio;
    }

    // Resets the zoom ratio to 1.0 and derives the matching linear zoom.
    public final void calculateLinearZoom() {
        // Rejects ranges that exclude 1.0, such as min 2 and max 8, before any field changes.
        if (1.0f > this.maxZoomRatio || 1.0f < this.minZoomRatio) {
            throw new IllegalArgumentException(
                    "Requested zoomRatio " + 1.0f + " is not within valid range [" + minZoomRatio + " , " + maxZoomRatio + "]");
        }

        this.zoomRatio = 1.0f;
        if (this.maxZoomRatio == this.minZoomRatio) {
            this.linearZoom = 0f;
        } else if (this.zoomRatio == this.maxZoomRatio) {
            this.linearZoom = 1f;
        } else if (this.zoomRatio == this.minZoomRatio) {
            this.linearZoom = 0f;
        } else {
            // Interpolates on reciprocals: for min 0.5 and max 2, x is 2 and y is 0.5, so
            // linearZoom is (1 - 2) / (0.5 - 2), about 0.667.
            float x = 1f / this.minZoomRatio;
            float y = 1f / this.maxZoomRatio;

            this.linearZoom = (1 / this.zoomRatio - x) / (y - x);
        }
    }
}
