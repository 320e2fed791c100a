/*
 * A chosen number; the one-argument constructor leaves the label empty and the contact null.
 */
package app.ui.hilt

data class SelectedContact(val phoneNumber: String, val phoneLabel: String, val contact: Contact?) {
    constructor(phoneNumber: String) : this(phoneNumber, "", null)
}
