package im.vector.app.features.userdirectory

import org.gallarel.android.sdk.api.session.user.model.User

/**
 * An email address to invite, with the user the server found for it, if any.
 */
data class ThreePidUser(
        val email: String,
        val user: User? = null
)
