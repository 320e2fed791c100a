package com.fenlavel.ui.compose.screen.newchat

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Dialpad
import androidx.compose.material.icons.rounded.Keyboard
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.ui.hilt.BridgePickerState
import app.ui.hilt.ConfirmationState
import app.ui.hilt.Contact
import app.ui.hilt.ContactListState
import app.ui.hilt.ContactSheetState
import app.ui.hilt.DialogState
import app.ui.hilt.NumberRevealState
import app.ui.hilt.SelectedContact
import app.ui.hilt.SelectionState
import app.ui.hilt.TopContactsState
import com.fenlavel.bridge.BridgeContact
import com.fenlavel.ui.compose.dialog.BridgePickerDialog
import com.fenlavel.ui.compose.theme.secondaryTextColor

/**
 * The new-chat screen: the app bar, the selected recipients, the search field (a text or a dial-pad
 * keyboard, [keyboardMode] Confirmed for the dial pad), then a typed number to send to, the matches of
 * the search or the whole contact list. A contact with several numbers asks which one first. The
 * bridge picker shows over it while [bridgePickerState] is open.
 */
@Composable
fun NewChatScreen(
    contactListState: ContactListState,
    topContactsState: TopContactsState,
    bridgePickerState: BridgePickerState,
    text: String,
    keyboardMode: ConfirmationState,
    selectionMode: DialogState,
    selectionState: SelectionState,
    numberRevealState: NumberRevealState,
    onTextChanged: (String) -> Unit,
    onContactSelected: (SelectedContact) -> Unit,
    onKeyboardModeToggled: () -> Unit,
    onGroupModeClicked: () -> Unit,
    onRemoveLastSelected: () -> Unit,
    onBridgePickerDismissed: () -> Unit,
    onBridgeSelected: (Context, BridgeContact) -> Unit,
    onBackClicked: () -> Unit,
    onNextClicked: () -> Unit,
) {
    var contactSheetState by remember { mutableStateOf<ContactSheetState>(ContactSheetState.Hidden) }
    val onContactClicked: (Contact) -> Unit = { contact ->
        if (contact.values.size == 1) {
            onContactSelected(SelectedContact(contact.values[0], contact.labels.firstOrNull().orEmpty(), contact))
        } else {
            contactSheetState = ContactSheetState.Open(contact)
        }
    }
    val dialPad = keyboardMode is ConfirmationState.Confirmed

    Column(modifier = Modifier.fillMaxSize()) {
        NewChatScreenAppBar(
            text = if (selectionMode is DialogState.Shown) "New group chat" else "New chat",
            selectionMode = selectionMode,
            onBackButtonClicked = onBackClicked,
            onNextClicked = onNextClicked,
        )
        val recipients = when (selectionState) {
            SelectionState.NoSelection -> emptyList()
            is SelectionState.SingleSelection -> listOf(selectionState.selectedContact)
            is SelectionState.GroupSelection -> selectionState.selectedContacts.toList()
        }
        if (recipients.isNotEmpty()) {
            Text(
                text = recipients.joinToString(", ") { it.contact?.displayName ?: it.phoneNumber },
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                color = secondaryTextColor(),
            )
        }
        // Backspace in an empty field takes back the last recipient.
        TextField(
            value = text,
            onValueChange = onTextChanged,
            modifier = Modifier
                .fillMaxWidth()
                .onPreviewKeyEvent {
                    if (it.type == KeyEventType.KeyDown && it.key == Key.Backspace && text.isEmpty()) {
                        onRemoveLastSelected()
                        true
                    } else {
                        false
                    }
                },
            placeholder = { Text("Name or number") },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = if (dialPad) KeyboardType.Phone else KeyboardType.Text),
            trailingIcon = {
                IconButton(onClick = onKeyboardModeToggled) {
                    Icon(if (dialPad) Icons.Rounded.Keyboard else Icons.Rounded.Dialpad, contentDescription = null)
                }
            },
        )
        if (numberRevealState is NumberRevealState.Showing) {
            CustomContactItem(numberRevealState.number) { onContactSelected(SelectedContact(it)) }
        }
        if (contactListState is ContactListState.ContactListData) {
            val stillLoading = contactListState is ContactListState.ContactListData.Loading
            if (contactListState.showFilterContacts) {
                ContactFilteredList(contactListState.filteredContacts, onContactClicked, stillLoading)
            } else {
                ContactList(
                    topContactsState,
                    contactListState.contacts,
                    selectionMode,
                    selectionState,
                    onContactClicked,
                    onGroupModeClicked,
                    stillLoading,
                )
            }
        }
    }

    ChooseNumberDialog(
        state = contactSheetState,
        onDismissed = { contactSheetState = ContactSheetState.Hidden },
        onNumberSelected = { number, label, contact ->
            contactSheetState = ContactSheetState.Hidden
            onContactSelected(SelectedContact(number, label, contact))
        },
    )
    BridgePickerDialog(bridgePickerState, onBridgePickerDismissed, onBridgeSelected)
}
