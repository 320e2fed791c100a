/*
 * No selection, one SelectedContact, or a set of them, where data-class equality drops duplicates.
 */
package app.ui.hilt

sealed class SelectionState {
    object NoSelection : SelectionState()
    data class SingleSelection(val selectedContact: SelectedContact) : SelectionState()
    data class GroupSelection(val selectedContacts: Set<SelectedContact>) : SelectionState()
}
