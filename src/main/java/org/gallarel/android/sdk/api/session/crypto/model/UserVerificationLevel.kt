package org.gallarel.android.sdk.api.session.crypto.model

/**
 * How far a user is verified, as a profile row holds it. The SDK tells no other user's trust, so no level is written
 * and the rows hold none.
 */
enum class UserVerificationLevel
