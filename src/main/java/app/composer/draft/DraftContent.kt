package app.composer.draft

/**
 * The different draft content we can have.
 */
sealed interface DraftContent {
    fun isValid(): Boolean

    /**
     * Every variant delegates here. Only Regular is checked, so Quote, Edit, Reply and Voice
     * drafts are valid even with blank content.
     */
    object DraftContentValidator {
        // Only a regular draft needs non-blank content to be valid.
        fun isValidContent(draft: DraftContent): Boolean {
            return draft !is Regular || draft.content.isNotBlank()
        }
    }

    /**
     * Regular draft content, with no linked messages.
     */
    data class Regular(
            val content: String,
    ) : DraftContent {
        override fun isValid(): Boolean = DraftContentValidator.isValidContent(this)
    }

    /**
     * Draft content related to a Quote of the event linkedEventId.
     */
    data class Quote(
            val linkedEventId: String,
            val content: String,
    ) : DraftContent {
        override fun isValid(): Boolean = DraftContentValidator.isValidContent(this)
    }

    /**
     * Draft content related to an Edit action.
     */
    data class Edit(
            val linkedEventId: String,
            val content: String,
    ) : DraftContent {
        override fun isValid(): Boolean = DraftContentValidator.isValidContent(this)
    }

    /**
     * Draft content related to a Reply action.
     */
    data class Reply(
            val linkedEventId: String,
            val content: String,
    ) : DraftContent {
        override fun isValid(): Boolean = DraftContentValidator.isValidContent(this)
    }

    /**
     * Draft content related to a Voice recording.
     */
    data class Voice(
            val content: String,
    ) : DraftContent {
        override fun isValid(): Boolean = DraftContentValidator.isValidContent(this)
    }
}
