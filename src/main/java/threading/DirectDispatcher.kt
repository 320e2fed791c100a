/*
 * Runs each coroutine block at once on the calling thread, because isDispatchNeeded always returns
 * false.
 */
package threading

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

object DirectDispatcher : CoroutineDispatcher() {

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        block.run()
    }

    override fun isDispatchNeeded(context: CoroutineContext) = false
}
