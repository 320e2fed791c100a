/*
 * Creates an EGL window surface for an Android Surface; the handle is built in
 * createWindowSurface, from the session's display and config, before the base constructor runs.
 */
package egl

import android.opengl.EGL14
import android.view.Surface
import app.egl.EglSession
import app.egl.handles.EglSurface
import app.egl.handles.Session

/**
 * EGL surface created for a window [Surface]
 *
 * @param eglCore EGL session providing display and config
 */
class EglWindowSurface(eglCore: EglSession, var surface: Surface?) :
    EglSurfaceBase(eglCore, createWindowSurface(eglCore, surface)) {
    var released = false

}

private fun createWindowSurface(
    eglCore: EglSession,
    surface: Surface?
): EglSurface {
    val surfaceAttribs = intArrayOf(
        Session.NONE
    )

    val tmpDisplay = eglCore.display
    // The session must already have a config; a null config throws here.
    val tmpConfig = eglCore.config!!

    val tmpSurface = EglSurface(
        EGL14.eglCreateWindowSurface(
            tmpDisplay.handle,
            tmpConfig.handle,
            surface,
            surfaceAttribs,
            0
        )
    )
    app.egl.EglErrors.checkError("eglCreateWindowSurface")
    // A NO_SURFACE handle throws here, so no EglWindowSurface is built around a missing surface.
    return if (tmpSurface == Session.NO_SURFACE) {
        throw RuntimeException("surface was null")
    } else {
        tmpSurface
    }

}
