package app.task

import androidx.lifecycle.DefaultLifecycleObserver

/**
 * Implementations also act as DefaultLifecycleObserver; callbacks hear onComplete or onError.
 */
interface SessionHandler : DefaultLifecycleObserver {
    val isEnabled: Boolean
    fun addCallback(callback: SessionCallback)
    fun removeCallback(callback: SessionCallback)

    interface SessionCallback {
        fun onComplete()
        fun onError()
    }
}
