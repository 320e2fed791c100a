package org.gallarel.android.sdk.internal.session.filter

/**
 * The session's room event filter: members are loaded lazily, only those of the senders in the page.
 */
internal class DefaultFilterRepository : FilterRepository {
    override suspend fun getFilter(): String = """{"lazy_load_members":true}"""
}
