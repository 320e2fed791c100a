package internal.lockfree

import kotlin.coroutines.CoroutineContext
import ny.a0_2

/**
 * Scope that only carries the given coroutine context.
 */
internal class CoroutineScopeImpl(
    val coroutineContext: CoroutineContext
) : a0_2 {
    /**
     * Returns the constructor's context as is, and the scope adds nothing to it.
     */
    override fun o(): CoroutineContext = coroutineContext

    override fun toString(): String = "CoroutineScope(coroutineContext=$coroutineContext)"
}
