package org.gallarel.android.sdk.internal.session.room.read

import read.ReadReceiptStore
import read.RoomReadStore

/** Marks all the session's rooms read. As the SDK graph makes it; nothing runs it. */
internal class DefaultMarkAllRoomsReadTask(
        private val readReceiptStore: ReadReceiptStore,
        private val roomReadStore: RoomReadStore
)
