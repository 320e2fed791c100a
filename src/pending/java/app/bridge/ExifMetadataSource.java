/*
 * Supplies a capture's metadata, timestamp and orientation, and can fill an ExifData.b builder.
 */
package app.bridge;

import androidx.camera.core.impl.utils.ExifData;

import cameraimpl.MetadataBundle;

public interface ExifMetadataSource {
    MetadataBundle getMetadata();
    long getTimestamp();
    int getOrientation();
    
    void applyExifData(ExifData.b builder);
}
