/*
 * Coroutine context element that carries another CoroutineContext and is found under its companion
 * Key.
 */
package engine.client

import kotlin.coroutines.CoroutineContext

internal class CallContextElement(val context: CoroutineContext) : CoroutineContext.Element {

    override val key: CoroutineContext.Key<*>
        get() = Key

    /**
     * Folds over only this element, passing it to operation once.
     */
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        return operation(initial, this)
    }

    /**
     * Key for [CallContextElement] instance in the coroutine context.
     */
    companion object Key : CoroutineContext.Key<CallContextElement>
}
