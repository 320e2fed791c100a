package org.gallarel.android.sdk.internal.crypto.keysbackup.tasks

import app.factories.SessionContext
import org.gallarel.android.sdk.internal.crypto.keysbackup.KeysBackupContext

/**
 * Updates the public data of a version of the server's key backup. As the SDK graph makes it; nothing runs it.
 */
internal class DefaultUpdateKeysBackupVersionTask(
        private val roomKeysApi: KeysBackupContext,
        private val globalErrorReceiver: SessionContext
)
