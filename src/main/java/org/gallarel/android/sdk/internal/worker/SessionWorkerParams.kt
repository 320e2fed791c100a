package org.gallarel.android.sdk.internal.worker

/**
 * The params of a worker that runs for one session, kept as JSON in the work's input and output.
 */
interface SessionWorkerParams {
    val sessionId: String

    /** Why the work failed, or null while it has not. */
    val lastFailureMessage: String?
}
