package com.fenlavel.features.room.conversation

/**
 * Takes the stored draft back out of the draft source, if there is one.
 */
internal suspend fun popDraftFromStore(model: BeeperMessageComposerViewModel) {
    val actionSource = model.actionSource ?: return
    // The result is not used here.
    actionSource.loadDraft()
}
