/*
 * Draws one tappable contact row: a 48dp leading circle that crossfades between the contact's
 * avatar and a check mark, depending on isSelected. Beside it are the display name, the first
 * contact value below it and, when there are several values, a "Multiple" label. The whole row is
 * clickable and passes the same contact back through onContactClicked. Selection is not stored
 * here, so the caller must supply isSelected and change it to trigger the swap animation.
 */
package com.fenlavel.ui.compose.screen.newchat

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.hilt.AvatarPictureInfo
import app.ui.hilt.Contact
import com.fenlavel.ui.compose.theme.primaryTextColor
import com.fenlavel.ui.compose.theme.secondaryTextColor

@Composable
fun ContactItem(
    contact: Contact,
    isSelected: Boolean,
    onContactClicked: (Contact) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // The callback receives the contact object as given. Padding comes after clickable
                // in the chain, so the 8dp vertical padding lies inside the tap area.
                onContactClicked(contact)
            }
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // -----------------

        Box(modifier = Modifier.padding(horizontal = 16.dp)) {
            // Crossfade animates between the two branches whenever isSelected flips, using the
            // boolean itself as the target state.
            Crossfade(targetState = isSelected) { selected ->
                if (!selected) {
                    // In the unselected state, the avatar is built from the first character of the
                    // display name and the contact's photo URI.
                    ContactAvatar(
                        pictureInfo = AvatarPictureInfo(
                            firstLetterOfName = contact.displayName[0],
                            pictureUri = contact.photoUri,
                        ),
                        size = 48.dp,
                        fontSize = 18.sp
                    )
                } else {
                    // The selected state uses the same 48dp size as the avatar, so the row layout
                    // does not shift during the fade.
                    Box(
                        modifier = Modifier
                            .clip(CircleShape)
                            .size(48.dp)
                            .background(MaterialTheme.colors.primary),
                        contentAlignment = Alignment.Center
                    ) {
                        //original check icon color
                        Icon(
                            rememberVectorPainter(Icons.Rounded.Check),
                            contentDescription = null,
                            tint = Color.White
                        )
                    }
                }
            }
        }

        // -----------------
        Column {
            Text(
                contact.displayName,
                color = primaryTextColor(),
                fontSize = 18.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Row {
                // Only the first value is shown, and "--" is shown instead when the contact has no
                // values.
                Text(
                    contact.values.firstOrNull() ?: "--",
                    color = secondaryTextColor(),
                    fontSize = 15.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // The spacer takes the leftover row width, which pushes the optional label to the
                // far end.
                Spacer(modifier = Modifier.weight(1f))
                // The label appears only with two or more values: with two values, the first is
                // shown plus "Multiple", and with one value there is no label.
                if (contact.values.count() > 1) {
                    Text(
                        text = "Multiple",
                        Modifier.padding(end = 16.dp),
                        color = secondaryTextColor(),
                        fontSize = 14.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        }
    }
}
