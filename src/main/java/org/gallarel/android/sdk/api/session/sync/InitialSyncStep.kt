package org.gallarel.android.sdk.api.session.sync

/**
 * A step of the first sync of a session, reported to its listeners.
 */
enum class InitialSyncStep {
    /** The first sync request waits for its answer. */
    Downloading
}
