package org.gallarel.android.sdk.internal.crypto.tasks

import app.factories.SessionContext
import roomfactory.RoomSummaryStore

/**
 * Redacts an event of a room. As the SDK graph makes it; nothing runs it.
 */
internal class DefaultRedactEventTask(
        private val roomAPI: RoomSummaryStore,
        private val globalErrorReceiver: SessionContext
)
