package org.gallarel.android.sdk.internal.session.sync

/**
 * How far the first sync of a session got, and when its download finished.
 */
data class InitialSyncStatus(
        val step: Int = 0,
        val downloadedDate: Long = 0
)
