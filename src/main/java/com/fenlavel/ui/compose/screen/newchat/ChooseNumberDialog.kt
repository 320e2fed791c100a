/*
 * Shows a modal dialog for picking one of a contact's numbers, driven entirely by the
 * ContactSheetState passed in. Hidden renders nothing, while Open renders an AlertDialog with a
 * heading, the contact's display name and one label/number pair per entry. Tapping a pair reports
 * it through onNumberSelected, and a dismiss request goes to onDismissed. The composable never
 * changes the state itself, so the dialog closes only when the caller passes a different state.
 */
package com.fenlavel.ui.compose.screen.newchat

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.shape.RoundedCornerShape
import app.ui.hilt.Contact
import app.ui.hilt.ContactSheetState
import com.fenlavel.ui.compose.theme.titleColor

@Composable
fun ChooseNumberDialog(
    state: ContactSheetState,
    onDismissed: () -> Unit,
    onNumberSelected: (String, String, Contact) -> Unit
) {
    when (state) {
        // Hidden composes no dialog at all.
        ContactSheetState.Hidden -> {}
        is ContactSheetState.Open -> AlertDialog(
            onDismissRequest = onDismissed,
            shape = RoundedCornerShape(8.dp),
            buttons = {
                Column(
                    Modifier.padding(bottom = 12.dp),
                    verticalArrangement = Arrangement.Center,
                ) {
                    // Each entry of values is paired with the label at the same index, so labels
                    // must hold at least as many entries as values or composition throws.
                    state.contact.values.forEachIndexed { i, number ->
                        val label = state.contact.labels[i]
                        Column(
                            Modifier.padding(horizontal = 16.dp, vertical = 12.dp)
                        ) {
                            // The label and the number each carry the same click handler, so
                            // tapping either selects the pair; for entry i = 1 the callback gets
                            // values[1] and labels[1].
                            Text(
                                modifier = Modifier
                                    .clickable {
                                        // The argument order is number, then label, then the whole
                                        // contact.
                                        onNumberSelected(number, label, state.contact)
                                    }
                                    .fillMaxWidth(),
                                text = label,
                                fontWeight = FontWeight.Bold,
                            )
                            // The number row repeats the click target so the whole two-line block
                            // acts as one choice.
                            Text(
                                modifier = Modifier
                                    .clickable {
                                        onNumberSelected(number, label, state.contact)
                                    }
                                    .fillMaxWidth(),
                                text = number,
                                fontSize = 16.sp,
                            )
                        }
                    }
                }
            },
            text = {
                Column {
                    // The heading is fixed text colored by the theme's title color.
                    Text(
                        text = "Select destination",
                        color = titleColor(),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // A long display name is cut to one line with an ellipsis instead of
                        // wrapping.
                        Text(
                            text = state.contact.displayName,
                            fontSize = 20.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                }
            },
        )
    }
}
