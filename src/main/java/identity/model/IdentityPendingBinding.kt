/*
 * Holds the client secret, send attempt count and sid of a pending binding.
 */
package identity.model

data class IdentityPendingBinding(
    val clientSecret: String,
    val sendAttempt: Int,
    val sid: String
)
