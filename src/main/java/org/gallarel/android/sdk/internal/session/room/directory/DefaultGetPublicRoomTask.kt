package org.gallarel.android.sdk.internal.session.room.directory

import app.factories.SessionContext
import roomfactory.RoomSummaryStore

/**
 * Reads the server's public room directory. As the SDK graph makes it; nothing runs it.
 */
internal class DefaultGetPublicRoomTask(
        private val roomAPI: RoomSummaryStore,
        private val globalErrorReceiver: SessionContext
)
