package app.composer

/**
 * What the composer's text completes to at the cursor: a completable item's content, or nothing.
 */
sealed class CompletableResult
