package com.fenlavel.ui.compose.screen.newchat

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.shared.MaterialColors
import app.ui.hilt.Contact
import app.ui.hilt.SelectionState

/**
 * The starred contacts above the full list, marked when selected; a progress bar runs below them
 * while they are still loading.
 */
@Composable
fun TopContactList(
    topContacts: List<Contact>,
    selectedContacts: SelectionState,
    onContactClicked: (Contact) -> Unit,
    isLoading: Boolean
) {
    val selected = when (selectedContacts) {
        SelectionState.NoSelection -> emptyList()
        is SelectionState.GroupSelection -> selectedContacts.selectedContacts
        is SelectionState.SingleSelection -> listOf(selectedContacts.selectedContact)
    }.mapNotNull { it.contact }
    Column(modifier = Modifier.fillMaxWidth()) {
        if (topContacts.isNotEmpty()) {
            Text(
                text = "Favorites",
                modifier = Modifier.padding(start = 16.dp, top = 8.dp, bottom = 4.dp),
                fontSize = 14.sp,
                color = MaterialColors.headerText()
            )
        }
        topContacts.forEach { contact ->
            ContactItem(
                contact = contact,
                isSelected = contact in selected,
                onContactClicked = onContactClicked,
            )
        }
        if (isLoading) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        }
    }
}
