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
}
