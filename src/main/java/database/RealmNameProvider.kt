package database

import app.task.StringNormalizer

/** The name of a session's store file, as the SDK graph makes it from the session's id. */
internal class RealmNameProvider(
        private val normalizer: StringNormalizer,
        private val sessionId: String
)
