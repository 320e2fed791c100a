package egl

import app.egl.EglSession
import app.egl.handles.EglSurface

/**
 * Common class for EGL surfaces
 *
 * @param eglCore EGL session
 */
open class EglBase(var eglCore: EglSession, var eglSurface: EglSurface?)
