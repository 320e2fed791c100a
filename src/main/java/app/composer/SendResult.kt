/*
 * Singleton results Sent, Holding and Pending, each of which callers can match by identity.
 */
package app.composer

sealed class SendResult {
    object Sent : SendResult()

    object Holding : SendResult()

    object Pending : SendResult()
}
