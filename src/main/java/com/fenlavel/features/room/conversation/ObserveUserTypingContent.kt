package com.fenlavel.features.room.conversation

/**
 * Reports that the user is typing, if a tracker is available.
 */
internal suspend fun observeUserTypingDraft(model: BeeperMessageComposerViewModel) {
    val draftStore = model.draftStore ?: return
    // Without a draft store, typing is not reported.
    draftStore.notifyTyping()
}
