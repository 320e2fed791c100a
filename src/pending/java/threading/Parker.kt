package threading

/**
 * Platform-specific thread suspension facility.
 */
public interface Parker<T> {
    /**
     * Suspends current thread for [nanos] unless unpark signal is signalled or thread is interrupted.
     */
    public fun park(nanos: Long)

    /**
     * Unparks [token] if it is parked, or grants a ticket to avoid next [park] suspension.
     */
    public fun unpark(token: T)
}
