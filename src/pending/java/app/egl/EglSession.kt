/*
 * Wraps an existing EGL context in an EglBase and tears it down on release, which finalize also
 * calls.
 */
package app.egl

import android.opengl.EGL14
import android.opengl.EGLContext
import eglhandles.ContextHandle
import eglhandles.EglHandles

public class EglSession(
    context: EGLContext,
) : EglBase(ContextHandle(context)) {

    // Destroys the context and terminates the display unless this session was already released
    public fun release() {
        // Comparing against noDisplay by identity makes release idempotent: once the fields are
        // reset below, a later call (for example from finalize) skips every EGL call.
        EglHandles.noDisplay.takeIf { eglDisplay !== it }
            ?.also {
                // The context is unbound from the current thread before it is destroyed.
                EGL14.eglMakeCurrent(eglDisplay.handle, EglHandles.noSurface.handle, EglHandles.noSurface.handle, EglHandles.noContext.handle)
                EGL14.eglDestroyContext(eglDisplay.handle, eglContext.handle)
                EGL14.eglReleaseThread()
                EGL14.eglTerminate(eglDisplay.handle)
            }
        eglDisplay = EglHandles.noDisplay
        eglContext = EglHandles.noContext
        eglConfig = null
    }

    public fun finalize() {
        release()
    }
}
