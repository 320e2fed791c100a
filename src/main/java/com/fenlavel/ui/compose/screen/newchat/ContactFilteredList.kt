/*
 * Shows a vertically scrolling list of contacts, with each row drawn by ContactItem and taps
 * reported through onContactClicked. While stillLoading is true, a loading notice is added after
 * the last contact.
 */
package com.fenlavel.ui.compose.screen.newchat

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.hilt.Contact

@Composable
fun ContactFilteredList(
    filteredContacts: List<Contact>,
    onContactClicked: (Contact) -> Unit,
    stillLoading: Boolean = false
) {
    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        // Each contact's id is its item key, so ids must be unique within the list. isSelected is
        // fixed at false, so every row here shows the avatar and never the check mark.
        items(
            items = filteredContacts,
            key = { it.id }
        ) { contact ->
            ContactItem(
                contact = contact,
                isSelected = false,
                onContactClicked = onContactClicked
            )
        }

        if (stillLoading) {
            item {
                Row(modifier = Modifier) {
                    Text(text = "Still Loading your Recent chats")
                }
            }
        }
    }
}
