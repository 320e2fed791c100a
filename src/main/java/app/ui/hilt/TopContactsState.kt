/*
 * Idle has no list, while Loading and Loaded both expose topContacts through TopContactsData, so a
 * list can be shown while loading is still in progress.
 */
package app.ui.hilt

sealed class TopContactsState {
    object Idle : TopContactsState()

    sealed class TopContactsData : TopContactsState() {
        abstract val topContacts: List<Contact>

        data class Loaded(override val topContacts: List<Contact>) : TopContactsData()
        data class Loading(override val topContacts: List<Contact>) : TopContactsData()
    }
}
