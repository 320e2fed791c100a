package org.gallarel.android.sdk.internal.session.room

import app.factories.SessionContext
import roomfactory.RoomSummaryStore

/**
 * Reads a room's summary from the server. As the SDK graph makes it; nothing runs it.
 */
internal class DefaultGetRoomSummaryTask(
        private val roomAPI: RoomSummaryStore,
        private val globalErrorReceiver: SessionContext
)
