package internal.lockfree

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Scope that only carries the given coroutine context.
 */
internal class CoroutineScopeImpl(
    override val coroutineContext: CoroutineContext
) : CoroutineScope {
    /**
     * Returns the constructor's context as is, and the scope adds nothing to it.
     */
    fun o(): CoroutineContext = coroutineContext

    override fun toString(): String = "CoroutineScope(coroutineContext=$coroutineContext)"
}
