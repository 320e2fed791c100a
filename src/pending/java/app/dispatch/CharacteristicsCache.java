/*
 * Wraps camera characteristics behind a delegate chosen by Android version and memoizes lookups
 * per key in a HashMap guarded by the object's lock.
 */
package app.dispatch;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;

import java.util.HashMap;

public final class CharacteristicsCache {
    public final CharacteristicsImpl delegate;
    public final HashMap cache = new HashMap();

    public CharacteristicsCache(CameraCharacteristics characteristics) {
        if (Build.VERSION.SDK_INT >= 28) {
            this.delegate = new CharacteristicsApi28Impl(characteristics);
        } else {
            this.delegate = new CharacteristicsImpl(characteristics);
        }
    }

    public final <T> T get(CameraCharacteristics.Key<T> key) {
        // the sensor orientation is always read directly, never from the cache
        if (key.equals(CameraCharacteristics.SENSOR_ORIENTATION)) {
            CameraCharacteristics cameraCharacteristics = this.delegate.characteristics;
            return cameraCharacteristics.get(key);
        }
        // Every read and write of cache in this class happens under this lock, since HashMap is
        // not thread safe.
        synchronized (this) {
            Object obj = this.cache.get(key);
            if (obj != null) {
                return (T) obj;
            }
            CameraCharacteristics cameraCharacteristics2 = this.delegate.characteristics;
            Object obj2 = cameraCharacteristics2.get(key);
            // Null results are not stored, so a key the device does not report is queried again on
            // every call.
            if (obj2 != null) {
                this.cache.put(key, obj2);
            }
            return (T) obj2;
        }
    }
}
