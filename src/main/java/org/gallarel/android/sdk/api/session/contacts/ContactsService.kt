package org.gallarel.android.sdk.api.session.contacts

/**
 * The session's view of the phone's contacts. The session keeps no copy of them: the SMS screens read names from the
 * bridge's recipient cache each time they build their rows, so there is nothing to load again on [refresh].
 */
interface ContactsService {
    /** Loads the contacts again after the phone's contacts changed. */
    suspend fun refresh() = Unit
}
