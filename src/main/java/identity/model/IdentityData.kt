/*
 * Snapshot of identity server URL, token, hash lookup settings and consent.
 */
package identity.model

data class IdentityData(
    val identityServerUrl: String?,
    val token: String?,
    val hashLookupPepper: String?,
    val hashLookupAlgorithm: List<String>,
    val userConsent: Boolean
)
