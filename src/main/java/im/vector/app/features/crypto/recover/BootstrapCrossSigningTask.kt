package im.vector.app.features.crypto.recover

import im.vector.app.core.resources.StringProvider
import org.gallarel.android.sdk.api.session.Session

/**
 * The task that sets up cross-signing and the secure storage for a [Session], made for each setup view model. The
 * SDK's crypto service here has no call to set them up.
 */
class BootstrapCrossSigningTask(
        @Suppress("UNUSED_PARAMETER") session: Session,
        @Suppress("UNUSED_PARAMETER") stringProvider: StringProvider
)
