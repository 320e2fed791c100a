package im.vector.app.core.platform

/**
 * The Android version the app runs on, as the graph hands it to the bug reporter.
 */
class SdkIntProvider
