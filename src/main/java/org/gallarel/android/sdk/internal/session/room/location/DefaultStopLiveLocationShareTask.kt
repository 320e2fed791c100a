package org.gallarel.android.sdk.internal.session.room.location

import app.roomstate.SendStateEventTask
import location.LiveLocationTaskParams

/** Stops the user's live location share in a room by a state event. As the SDK graph makes it; nothing runs it. */
internal class DefaultStopLiveLocationShareTask(
        private val sendStateEventTask: SendStateEventTask,
        private val params: LiveLocationTaskParams
)
