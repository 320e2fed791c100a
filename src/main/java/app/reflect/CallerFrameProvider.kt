/*
 * Declares a property that yields another instance of this provider type.
 */
package app.reflect

interface CallerFrameProvider {
    val callerFrame: CallerFrameProvider
}
