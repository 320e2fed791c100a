package org.gallarel.android.sdk.internal.crypto.keysbackup.tasks

import app.factories.SessionContext
import org.gallarel.android.sdk.internal.crypto.keysbackup.KeysBackupContext

/**
 * Reads a room session's key from the server's key backup. As the SDK graph makes it; nothing runs it.
 */
internal class DefaultGetRoomSessionDataTask(
        private val roomKeysApi: KeysBackupContext,
        private val globalErrorReceiver: SessionContext
)
