package im.vector.app.features.crypto.recover

import im.vector.app.core.resources.StringProvider
import org.gallarel.android.sdk.api.session.Session

/**
 * The task that moves a [Session]'s key backup secret into the secure storage, made for each setup view model. The
 * SDK's secure storage service here cannot store secrets.
 */
class BackupToQuadSMigrationTask(
        @Suppress("UNUSED_PARAMETER") session: Session,
        @Suppress("UNUSED_PARAMETER") stringProvider: StringProvider
)
