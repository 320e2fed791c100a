package org.gallarel.android.sdk.internal.session.room.relation

import com.zhuinden.monarchy.Monarchy

/** Finds the user's reaction event that an undo takes back. As the SDK graph makes it; nothing runs it. */
internal class DefaultFindReactionEventForUndoTask(
        private val monarchy: Monarchy,
        private val userId: String
)
