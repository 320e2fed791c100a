package image.rendering;

import android.graphics.Rect;

// Calculates image bounds from the requested size and the available width
public final class ImageBoundsCalculator extends ImageCodec {
    // Resolve dimension value to pixels
    public static int resolveDimension(ImageSize.Dimension dim, float fontSize) {
        float px = dim.value;
        // "em" values scale with the text size
        if ("em".equals(dim.unit)) {
            px *= fontSize;
        }
        return (int) (px + 0.5f);
    }

    // Calculate image bounds from pre-determined dimensions
    @Override
    public final Rect computeBounds(RealmReference realmReference) {
        ImageSize imageSize = realmReference.imageSize;
        Rect originalBounds = realmReference.result.getBounds();
        int maxWidth = realmReference.canvasWidth;
        float density = realmReference.textSize;
        
        // Without a size spec, scale down to the available width
        if (imageSize == null) {
            int imageWidth = originalBounds.width();
            if (imageWidth > maxWidth) {
                float scale = imageWidth / (float) maxWidth;
                int imageHeight = originalBounds.height();
                int newHeight = (int) ((imageHeight / scale) + 0.5f);
                return new Rect(0, 0, maxWidth, newHeight);
            }
            return originalBounds;
        }
        
        // Extract dimension specifications
        ImageSize.Dimension widthSpec = imageSize.width;
        ImageSize.Dimension heightSpec = imageSize.height;
        // Width over height; a 400x300 original gives 1.333.
        float aspectRatio = originalBounds.width() / (float) originalBounds.height();
        
        if (widthSpec != null) {
            // Calculate boundsWidth from specification
            int boundsWidth;
            if ("%".equals(widthSpec.unit)) {
                // For example, 50% of a 400 width gives 200. A percent width is not capped at
                // maxWidth.
                boundsWidth = (int) ((widthSpec.value / 100.0f) * maxWidth + 0.5f);
            } else {
                boundsWidth = resolveDimension(widthSpec, density);
            }
            
            // Calculate boundsHeight from specification or aspect ratio
            int boundsHeight;
            // A percent height is ignored, and the height follows the width through the aspect
            // ratio. A 200 width at 4:3 gives 150.
            if (heightSpec == null || "%".equals(heightSpec.unit)) {
                boundsHeight = (int) ((boundsWidth / aspectRatio) + 0.5f);
            } else {
                boundsHeight = resolveDimension(heightSpec, density);
            }
            
            return new Rect(0, 0, boundsWidth, boundsHeight);
        } else if (heightSpec != null && !"%".equals(heightSpec.unit)) {
            int boundsHeight = resolveDimension(heightSpec, density);
            return new Rect(0, 0, (int) ((aspectRatio * boundsHeight) + 0.5f), boundsHeight);
        } else {
            return originalBounds;
        }
    }
}
