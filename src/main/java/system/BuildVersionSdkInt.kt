package system

/**
 * The Android version the app runs on, as the voice recorder provider is handed it.
 */
class BuildVersionSdkInt
