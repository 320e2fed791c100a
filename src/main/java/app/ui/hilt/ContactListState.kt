/*
 * Models the contact list as Empty or as ContactListData, which holds contacts grouped under a
 * character key, a separate filtered list and a flag for showing that filtered list. Loading and
 * Loaded carry the same three fields, so callers can read them through ContactListData without
 * checking which subtype they have.
 */
package app.ui.hilt

sealed class ContactListState {
    sealed class ContactListData : ContactListState() {
        abstract val contacts: Map<Char, List<Contact>>
        abstract val filteredContacts: List<Contact>
        abstract val showFilterContacts: Boolean

        data class Loading(
            override val contacts: Map<Char, List<Contact>>,
            override val filteredContacts: List<Contact>,
            override val showFilterContacts: Boolean
        ) : ContactListData()

        data class Loaded(
            override val contacts: Map<Char, List<Contact>>,
            override val filteredContacts: List<Contact>,
            override val showFilterContacts: Boolean
        ) : ContactListData()

        /**
         * Replaces only the filter fields and keeps both the subtype and the grouped contacts, so
         * filtering while Loading still gives Loading.
         */
        fun withFilteredContacts(
            filteredContacts: List<Contact>,
            showFilterContacts: Boolean
        ) = when (this) {
            // @formatter:off
          is Loading -> Loading(contacts, filteredContacts, showFilterContacts)
          is Loaded  -> Loaded(contacts, filteredContacts, showFilterContacts)
          // @formatter:on
        }
    }

    object Empty : ContactListState()
}
