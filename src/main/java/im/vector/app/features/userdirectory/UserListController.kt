package im.vector.app.features.userdirectory

import app.errors.ErrorDescriber
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.home.AvatarRenderer
import org.gallarel.android.sdk.api.session.Session

/**
 * The user list's rows, as the graph makes it; the session has no user directory search, so there are no
 * results to list yet.
 */
class UserListController(
        @Suppress("unused") private val session: Session,
        @Suppress("unused") private val avatarRenderer: AvatarRenderer,
        @Suppress("unused") private val stringProvider: StringProvider,
        @Suppress("unused") private val errorFormatter: ErrorDescriber
)
