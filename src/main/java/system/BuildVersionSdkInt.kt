package system

import android.os.Build

/**
 * The Android version the app runs on, as the voice recorder provider is handed it.
 */
class BuildVersionSdkInt {
    fun get(): Int = Build.VERSION.SDK_INT
}
