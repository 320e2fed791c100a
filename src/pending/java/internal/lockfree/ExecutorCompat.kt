/*
 * Resolved once when the object initializes; any Throwable, such as a missing method, yields null.
 */
package internal.lockfree

import java.lang.reflect.Method
import java.util.concurrent.ScheduledThreadPoolExecutor

/**
 * Reflective handle to [ScheduledThreadPoolExecutor.setRemoveOnCancelPolicy], or null when it is unavailable.
 */
internal object ExecutorCompat {

    @JvmField
    val removeOnCancelMethod: Method? =
        try {
            // Matches the primitive boolean parameter, not java.lang.Boolean.
            ScheduledThreadPoolExecutor::class.java.getMethod(
                "setRemoveOnCancelPolicy",
                java.lang.Boolean.TYPE
            )
        } catch (e: Throwable) {
            null
        }
}
