/*
 * Shows an attachment picker as a row of round, tappable tiles for files, contacts and, when
 * allowed, location, each an icon over a text label. The caller passes the location flag and one
 * callback per tile. Tapping a tile just invokes its callback, and the menu keeps no state of its
 * own. FlowRow spaces the tiles evenly and moves any that don't fit onto another line.
 */
package com.fenlavel.features.room.conversation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.fenlavel.chat.R
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment
import im.vector.app.features.themes.ThemeUtils

@Composable
fun AddAttachmentMenu(
    canShareLocation: Boolean,
    onAddFileClicked: () -> Unit,
    onAddLocationClicked: () -> Unit,
    onAddContactClicked: () -> Unit,
) {
    // Read once and reused by every ThemeUtils.getComposeColor call, which takes a Context to
    // resolve the theme attributes used for tile backgrounds and label colors.
    val context = LocalContext.current

    // With three tiles, SpaceEvenly leaves equal gaps before, between and after them. When
    // canShareLocation is false, the two remaining tiles share the width the same way.
    FlowRow(
        modifier = Modifier.fillMaxWidth().padding(top = 8.dp, bottom = 8.dp),
        mainAxisAlignment = MainAxisAlignment.SpaceEvenly,
    ) {
        // clip comes before clickable so the press ripple stays inside the circular clip. The 96dp
        // height leaves room for the 56dp circle plus the label below it. clickable also merges
        // the tile's semantics, so the label text describes the whole tile.
        Column(
            modifier = Modifier
                .clip(CircleShape)
                .height(96.dp)
                .clickable(onClick = onAddFileClicked),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // clip precedes background so the fill is drawn as a 56dp circle rather than a square.
            Box(
                modifier = Modifier.clip(CircleShape).background(ThemeUtils.getComposeColor(context, R.attr.beeper_conversation_background)).size(56.dp),
            ) {
                // The icon has no description of its own; the label below supplies the tile's
                // accessible text.
                Icon(
                    painter = painterResource(id = R.drawable.ic_attachment_file),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.Center),
                    tint = colorResource(id = R.color.beeper_azure_500)
                )
            }
            Text(
                text = "Files",
                modifier = Modifier.padding(top = 4.dp),
                color = ThemeUtils.getComposeColor(context, R.attr.vctr_content_primary),
                textAlign = TextAlign.Center,
            )
        }
        // The location tile is composed only when canShareLocation is true; otherwise FlowRow lays
        // out just two children.
        if (canShareLocation) Column(
            modifier = Modifier
                .clip(CircleShape)
                .height(96.dp)
                .clickable(onClick = onAddLocationClicked),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier.clip(CircleShape).background(ThemeUtils.getComposeColor(context, R.attr.beeper_conversation_background)).size(56.dp),
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_attachment_location),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.Center),
                    tint = colorResource(id = R.color.beeper_azure_500)
                )
            }
            Text(
                text = "Location",
                modifier = Modifier.padding(top = 4.dp),
                color = ThemeUtils.getComposeColor(context, R.attr.vctr_content_primary),
                textAlign = TextAlign.Center,
            )
        }
        // Built the same way as the file tile, differing only in icon, label and callback.
        Column(
            modifier = Modifier
                .clip(CircleShape)
                .height(96.dp)
                .clickable(onClick = onAddContactClicked),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier.clip(CircleShape).background(ThemeUtils.getComposeColor(context, R.attr.beeper_conversation_background)).size(56.dp),
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_attachment_contact_white_24dp),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.Center),
                    tint = colorResource(id = R.color.beeper_azure_500)
                )
            }
            Text(
                text = "Contacts",
                modifier = Modifier.padding(top = 4.dp),
                color = ThemeUtils.getComposeColor(context, R.attr.vctr_content_primary),
                textAlign = TextAlign.Center,
            )
        }
    }
}
