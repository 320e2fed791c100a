/*
 * Acts as the final pipeline step, drawing frames onto a window surface through EGL. makeCurrent
 * must run first: it wraps the next step's surface and binds it to the session's context. present
 * then stamps each frame's presentation time and swaps buffers, and release destroys the surface
 * and the session.
 */
package video.render

import android.opengl.EGL14
import android.opengl.EGLExt
import android.util.Log
import app.egl.EglSession
import egl.EglWindowSurface
import eglnative.EglHandles
import pipeline.PipelineChannel
import pipeline.PipelineState
import pipeline.PipelineStep
import videoout.FrameRendered
import videoout.SurfaceChannel

internal class EglWindowRenderer : PipelineStep<Long, PipelineChannel, FrameRendered, SurfaceChannel> {
    private val eglCore: EglSession = EglSession(EGL14.EGL_NO_CONTEXT)
    private lateinit var surface: EglWindowSurface
    private val outputState: PipelineChannel.Empty = PipelineChannel.Empty

    override fun getState(): PipelineChannel = outputState

    override fun makeCurrent(next: SurfaceChannel) {
        // next.surface must be non-null; otherwise the exception leaves surface unset, so present
        // and release would then fail.
        surface = EglWindowSurface(eglCore, next.surface!!)
        val core = surface.core
        val eglSurface = surface.eglSurface
        if (core.display === EglHandles.NO_DISPLAY) {
            Log.v("EglCore", "NOTE: makeSurfaceCurrent w/o display")
        }
        if (!EGL14.eglMakeCurrent(core.display.raw, eglSurface.raw, eglSurface.raw, core.context.raw)) {
            throw RuntimeException("eglMakeCurrent failed")
        }
    }

    override fun present(state: PipelineState.Ok<Long>, flip: Boolean): PipelineState<FrameRendered> =
        when (state) {
            is PipelineState.Eos -> PipelineState.Eos(FrameRendered)
            else -> {
                // eglPresentationTimeANDROID takes nanoseconds, and the value is scaled by 1000,
                // so 40 becomes 40000.
                val time = state.value * 1000
                EGLExt.eglPresentationTimeANDROID(surface.core.display.raw, surface.eglSurface.raw, time)
                EGL14.eglSwapBuffers(surface.core.display.raw, surface.eglSurface.raw)
                PipelineState.Ok(FrameRendered)
            } 
        }

    override fun release() {
        val windowSurface = surface
        EGL14.eglDestroySurface(windowSurface.core.display.raw, windowSurface.eglSurface.raw)
        // The handle is reset after destruction so the wrapper no longer refers to the freed EGL
        // surface.
        windowSurface.eglSurface = EglHandles.NO_SURFACE
        // The output surface is released only when this wrapper owns it
        if (windowSurface.releaseSurface) {
            windowSurface.outputSurface?.release()
            windowSurface.outputSurface = null
        }
        eglCore.release()
    }
}
