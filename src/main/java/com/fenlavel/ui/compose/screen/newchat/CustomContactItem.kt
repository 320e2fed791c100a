/*
 * Renders one list row offering to send to the given number string, with a circular placeholder
 * avatar on the left and two single-line texts on the right. Tapping the row hands that same
 * string back through onClicked, so the caller decides what sending to it means.
 */
package com.fenlavel.ui.compose.screen.newchat

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Person
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenlavel.ui.compose.theme.avatarBackgroundColor
import com.fenlavel.ui.compose.theme.primaryTextColor
import com.fenlavel.ui.compose.theme.secondaryTextColor

@Composable
internal fun CustomContactItem(
    number: String,
    onClicked: (String) -> Unit
) {
    // Clickable comes before padding, so the tap area and ripple also cover the 8 dp above and
    // below the content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClicked(number) }
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .padding(horizontal = 16.dp)
        ) {
            // Clipping to CircleShape before drawing the background makes the 48 dp avatar a
            // filled circle, while the outer box only adds 16 dp of horizontal spacing.
            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .size(48.dp)
                    .background(avatarBackgroundColor()),
                contentAlignment = Alignment.Center
            ) {
                Icon(Icons.Rounded.Person, contentDescription = null, tint = primaryTextColor())
            }
        }

        Column {
            // Each text is limited to one line with an ellipsis, so a long number cuts off instead
            // of making the row taller.
            Text(
                text = "Send to $number",
                color = primaryTextColor(),
                fontSize = 18.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // The bare number repeats below the prompt in the secondary colour at a smaller 15 sp
            // size.
            Text(
                text = number,
                color = secondaryTextColor(),
                fontSize = 15.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
