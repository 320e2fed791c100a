package app.task

import androidx.lifecycle.g_2

/**
 * Implementations also act as g_2; callbacks hear onComplete or onError.
 */
interface SessionHandler : g_2 {
    val isEnabled: Boolean
    fun addCallback(callback: SessionCallback)
    fun removeCallback(callback: SessionCallback)

    interface SessionCallback {
        fun onComplete()
        fun onError()
    }
}
