package org.gallarel.android.sdk.internal.crypto.keysbackup.tasks

import app.factories.SessionContext
import org.gallarel.android.sdk.internal.crypto.keysbackup.KeysBackupContext

/**
 * Stores room keys in a version of the server's key backup. As the SDK graph makes it; nothing runs it.
 */
internal class DefaultStoreSessionsDataTask(
        private val roomKeysApi: KeysBackupContext,
        private val globalErrorReceiver: SessionContext
)
