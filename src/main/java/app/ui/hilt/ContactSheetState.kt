/*
 * The contact sheet is either hidden or open on exactly one contact.
 */
package app.ui.hilt

sealed class ContactSheetState {
    object Hidden : ContactSheetState()
    data class Open(val contact: Contact) : ContactSheetState()
}
