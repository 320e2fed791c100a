/*
 * Looks up the Parker set for the current thread and falls back to ThreadParker when none is set.
 */
package threading

object ParkerRegistry {
    val parkerHolder = ThreadLocal<Parker<Thread>>()

    fun current(): Parker<Thread> =
        parkerHolder.get() ?: ThreadParker
}
