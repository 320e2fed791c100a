package cancellation

/**
 * Something running that its starter may stop.
 */
interface Cancellable {
    fun cancel()
}
