package org.gallarel.android.sdk.internal.crypto.keysbackup.tasks

import app.factories.SessionContext
import org.gallarel.android.sdk.internal.crypto.keysbackup.KeysBackupContext

/**
 * Gets the server's current version of the key backup. As the SDK graph makes it; nothing runs it.
 */
internal class DefaultGetKeysBackupVersionTask(
        private val roomKeysApi: KeysBackupContext,
        private val globalErrorReceiver: SessionContext
)
