/*
 * Renders the new-chat contact picker as one lazy column. From top to bottom it holds an optional
 * create-group entry, an optional top-contacts row, a sticky letter header with that letter's
 * contacts for each map entry, and a loading footer while `stillLoading` is true. The current
 * selection is turned into a list of contacts so each row can be marked, and clicks go back to the
 * caller through the two callbacks.
 */
package com.fenlavel.ui.compose.screen.newchat

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.hilt.Contact
import app.ui.hilt.DialogState
import app.ui.hilt.SelectionState
import app.ui.hilt.TopContactsState
import com.fenlavel.sms.GroupChats
import app.shared.MaterialColors

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ContactList(
    topContactsState: TopContactsState,
    contactGroups: Map<Char, List<Contact>>,
    selectionMode: DialogState,
    selectedContacts: SelectionState,
    onContactClicked: (Contact) -> Unit,
    onGroupModeClicked: () -> Unit,
    stillLoading: Boolean
) {
    val context = LocalContext.current
    LazyColumn(
        modifier = Modifier
            .fillMaxHeight()
            .background(MaterialColors.listBackground()),
    ) {

        // The group-creation entry needs two things: no selection dialog is open, and
        // `GroupChats.isSupported` accepts the context read just above.
        if (selectionMode is DialogState.Hidden && GroupChats.isSupported(context)) {
            item {
                CreateGroup(onGroupModeClicked)
            }
        }

        // Only `TopContactsData` states produce the top-contacts row, so it is shown in both the
        // loaded and the `Loading` subtype, with `isLoading` telling them apart.
        if (topContactsState != TopContactsState.Idle && topContactsState is TopContactsState.TopContactsData) {
            item {
                TopContactList(
                    topContacts = topContactsState.topContacts,
                    selectedContacts = selectedContacts,
                    onContactClicked = onContactClicked,
                    isLoading = topContactsState is TopContactsState.TopContactsData.Loading
                )
            }
        }

        // Sections follow the map's own iteration order, so the caller decides the alphabetical
        // order of headers.
        contactGroups.forEach { group ->
            stickyHeader {
                Box(
                    modifier = Modifier
                        .background(
                            color = MaterialColors.headerBackground(),
                            shape = RoundedCornerShape(0.dp, 48.dp, 48.dp, 0.dp)
                        )
                        .padding(start = 16.dp)
                        .height(48.dp)
                        .width(48.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        modifier = Modifier,
                        text = group.key.toString(),
                        textAlign = TextAlign.Center,
                        fontSize = 18.sp,
                        color = MaterialColors.headerText()
                    )
                }
            }
            // The selection is rebuilt for each group. `NoSelection` marks nothing, and
            // `SingleSelection` is wrapped into a one-element list so all cases compare the same
            // way.
            val selection = when (selectedContacts) {
                SelectionState.NoSelection -> emptyList()
                is SelectionState.GroupSelection -> selectedContacts.selectedContacts
                is SelectionState.SingleSelection -> listOf(selectedContacts.selectedContact)
            }
            val groupItems = group.value
            // Keys are contact ids across the whole column, so an id appearing in two groups would
            // break `LazyColumn`'s unique-key rule.
            items(
                count = groupItems.size,
                key = { index ->
                    groupItems[index].id
                }
            ) { index ->
                val item = groupItems[index]
                // A row is selected when its contact equals a non-null `contact` of some selection
                // entry. For example, a group selection of three entries where one has a null
                // contact compares against only two contacts.
                ContactItem(
                    contact = item,
                    isSelected = selection.mapNotNull { it.contact }.contains(item),
                    onContactClicked = onContactClicked,
                )
            }
        }

        // The footer item reuses the shared `ContactListLambda` as its content.
        if (stillLoading) {
            item(content = ContactListLambda)
        }
    }
}
