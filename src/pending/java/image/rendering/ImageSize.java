/*
 * Immutable pair of optional width and height dimensions, each a number paired with a unit string.
 */
package image.rendering;

public final class ImageSize {
    /**
     * Either side may be null. ImageBoundsCalculator then derives it from the aspect ratio or
     * keeps the original bounds.
     */
    public final Dimension width;
    public final Dimension height;

    // A dimension with an optional unit (e.g. "em" or "%")
    public static final class Dimension {
        public final float value;
        public final String unit;
        /**
         * The unit argument comes first, then the value.
         */
        public Dimension(String unit, float value) {
            this.value = value;
            this.unit = unit;
        }

        public final String toString() {
            return "Dimension{value=" + this.value + ", unit='" + this.unit + '\'' + '}';
        }
    }

    public ImageSize(Dimension width, Dimension height) {
        this.width = width;
        this.height = height;
    }

    public final String toString() {
        return "ImageSize{width=" + this.width + ", height=" + this.height + '}';
    }
}
