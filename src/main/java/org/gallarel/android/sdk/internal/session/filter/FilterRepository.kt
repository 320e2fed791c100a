package org.gallarel.android.sdk.internal.session.filter

/**
 * The filter, as JSON, that the session puts on its requests for a room's events.
 */
internal interface FilterRepository {
    suspend fun getFilter(): String
}
