package app.composer.draft

/**
 * Draft storage to store draft messages and restore them.
 */
interface DraftStore {
    /**
     * Refreshes draft from storage; read draft after this returns.
     */
    suspend fun loadDraft()
    suspend fun saveDraft(draft: DraftContent)
    val draft: DraftContent

    /** Removes the stored draft (once its message is sent). */
    fun clear()

    /** Tells the room's other members that the user is typing. */
    fun notifyTyping()
}
