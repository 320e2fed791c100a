package org.gallarel.android.sdk.api.session.pushrules

/**
 * What the push rules matched in one sync: the rooms it concerns.
 */
data class PushEvents(
    val roomIds: List<String>,
)
