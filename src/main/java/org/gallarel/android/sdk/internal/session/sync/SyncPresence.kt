package org.gallarel.android.sdk.internal.session.sync

/**
 * The presence a sync request sets for the user while it runs.
 */
enum class SyncPresence
