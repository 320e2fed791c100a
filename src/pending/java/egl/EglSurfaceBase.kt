package egl

import app.egl.EglSession
import app.egl.handles.EglSurface

/**
 * Common base class for EGL surfaces
 *
 * @param eglCore EGL session
 */
abstract class EglSurfaceBase(
    eglCore: EglSession,
    eglSurface: EglSurface?
) : EglBase(eglCore, eglSurface)
