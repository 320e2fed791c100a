package app.composer

/**
 * The three outcomes carry no payload and are single shared instances.
 */
sealed class SendResult {
    object Sent : SendResult()

    object Failed : SendResult()

    object Pending : SendResult()
}
