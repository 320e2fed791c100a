/*
 * Draws the top bar of a conversation screen in Compose. It shows a back button, then an optional
 * room avatar with the room name and a status icon, then action buttons, with a divider
 * underneath. RoomToolbar builds the themed column and row and passes the whole menu list to
 * ActionButtons. ActionButtons splits the list by whether an item has an icon: icon items become
 * row buttons, and the rest go into an overflow dropdown. Every selection, from either place,
 * reaches the caller only through onMenuItemSelected, and colors are resolved from theme
 * attributes through ThemeUtils against the current context.
 */
package com.fenlavel.ui.compose.components

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.fenlavel.chat.R
import com.fenlavel.ui.compose.theme.BeeperTheme
import im.vector.app.features.themes.ThemeUtils
import app.chat.ui.RoomToolbarMenuItem
import com.fenlavel.ui.compose.screen.conversation.RoomToolbarState

/**
 * Declared on RowScope so its buttons are laid out directly inside the caller's Row, and so the
 * Box below can use the row's vertical align.
 */
@Composable
fun RowScope.ActionButtons(
    menuItems: List<RoomToolbarMenuItem>,
    onMenuItemSelected: (RoomToolbarMenuItem) -> Unit,
) {
    val context = LocalContext.current
    // The open state of the dropdown is remembered, so it survives recomposition but resets when
    // ActionButtons leaves the composition.
    var expanded by remember { mutableStateOf(false) }
    val iconTint = ThemeUtils.getComposeColor(context, R.attr.beeper_room_toolbar_icon_color)
    // An icon of 0 means the item has no drawable, and filtering keeps the list order within each
    // group. For example, [Search(icon), Settings(0), Leave(0)] gives one icon button for Search
    // and a dropdown listing Settings then Leave.
    val itemWithIcon = menuItems.filter { it.icon != 0 }
    val textItems = menuItems.filter { it.icon == 0 }

    // Only items with a nonzero icon reach painterResource here. They appear in list order, before
    // the overflow button.
    itemWithIcon.forEach { item ->
        IconButton(onClick = { onMenuItemSelected(item) }) {
            // The item's text doubles as the accessibility description of its icon.
            Icon(painterResource(item.icon), item.text, modifier = Modifier.size(24.dp), tint = iconTint)
        }
    }
    // The overflow button and its menu exist only when at least one text item is present. An empty
    // list, or a list where every item has an icon, draws no dots.
    if (textItems.isNotEmpty()) Box(modifier = Modifier.align(Alignment.CenterVertically)) {
        // Tapping toggles the state rather than setting it, so a second tap on the dots closes an
        // open menu.
        IconButton(
            onClick = {
                expanded = !expanded
            },
            modifier = Modifier
                .align(Alignment.Center)
                .padding(end = 2.dp)
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_dots_vertical),
                contentDescription = null,
                modifier = Modifier
                    .height(30.dp)
                    .align(Alignment.Center),
                tint = iconTint
            )
        }
        // The menu is placed in the same Box as the dots button, which anchors it there.
        // Dismissing it from outside only clears expanded and never calls onMenuItemSelected.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .background(
                    ThemeUtils.getComposeColor(
                        context, R.attr.beeper_room_toolbar_background
                    )
                )
        ) {
            textItems.forEach {
                // The caller is notified first, and then the menu closes, so a selection never
                // leaves it open.
                DropdownMenuItem(onClick = {
                    onMenuItemSelected(it)
                    expanded = false
                }) {
                    Text(it.text)
                }
            }
        }
    }
}

/**
 * Only the Image variant of roomToolbarState adds the avatar, name and status icon. Any other
 * variant shows just the back button and the action buttons.
 */
@Composable
fun RoomToolbar(
    roomToolbarState: RoomToolbarState,
    menuItems: List<RoomToolbarMenuItem>,
    onBack: () -> Unit,
    onMenuItemSelected: (RoomToolbarMenuItem) -> Unit
) {
    val context = LocalContext.current
    BeeperTheme {
        // The clickable comes before statusBarsPadding in the chain, so the status bar inset area
        // also swallows taps. The null indication means those taps show no ripple.
        Column(
            modifier = Modifier
                // Consumes clicks so they don't reach whatever lies beneath the toolbar.
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { }
                .statusBarsPadding()
        ) {
            // The background wraps the integer color from ThemeUtils.getColor in Color. The
            // dropdown reads the same attribute through getComposeColor.
            Row(
                modifier = Modifier
                    .fillMaxWidth().background(
                        Color(
                            ThemeUtils.getColor(
                                context, R.attr.beeper_room_toolbar_background
                            )
                        )
                    )
                    .padding(start = 0.dp, top = 7.dp, end = 0.dp, bottom = 10.dp)
            ) {
                // Padding is applied before width, so the 20 dp width covers only the inner
                // content. The button's total footprint is 18 + 20 + 14 = 52 dp.
                IconButton(
                    onClick = onBack,
                    modifier = Modifier
                        .padding(start = 18.dp, end = 14.dp)
                        .width(20.dp)
                ) {
                    Icon(
                        painterResource(R.drawable.ic_back),
                        contentDescription = null,
                        modifier = Modifier
                            .height(16.dp)
                            .align(Alignment.CenterVertically),
                        tint = ThemeUtils.getComposeColor(
                            context, R.attr.beeper_room_toolbar_icon_color
                        )
                    )
                }
                if (roomToolbarState is RoomToolbarState.Image) {
                    // Enabling the memory cache lets recompositions with the same url reuse the
                    // loaded avatar.
                    val imageRequest = ImageRequest.Builder(LocalContext.current)
                        .data(roomToolbarState.url)
                        .memoryCachePolicy(CachePolicy.ENABLED)
                        .build()
                    // The real image is shown only once the painter reaches Success. While
                    // loading, on error, or with no data, the initials placeholder is drawn
                    // instead.
                    SubcomposeAsyncImage(
                        model = imageRequest,
                        contentDescription = null,
                        content = {
                            if (painter.state is AsyncImagePainter.State.Success) {
                                SubcomposeAsyncImageContent()
                            } else {
                                // The placeholder is the same 28 dp circle as the image, so the
                                // row does not shift when the avatar finishes loading.
                                Box(
                                    modifier = Modifier
                                        .clip(CircleShape)
                                        .size(28.dp)
                                        .background(
                                            Brush.linearGradient(
                                                listOf(Color(0xFF949598), Color(0xFF68686D))
                                            )
                                        )
                                        .align(Alignment.Center)
                                ) {
                                    Text(
                                        text = roomToolbarState.initials,
                                        modifier = Modifier.align(Alignment.Center),
                                        color = Color.White,
                                        style = TextStyle(
                                            fontSize = 18.sp,
                                            fontWeight = FontWeight.Medium,
                                            fontFamily = FontFamily.SansSerif,
                                            lineHeight = 20.sp
                                        )
                                    )
                                }
                            }
                        },
                        modifier = Modifier
                            .size(28.dp)
                            .padding(0.dp)
                            .clip(CircleShape)
                            .align(Alignment.CenterVertically),
                        contentScale = ContentScale.Crop
                    )
                    // The name and status icon are grouped in their own Row, so the weight on the
                    // name is measured against this inner row.
                    Row(
                        modifier = Modifier
                            .wrapContentWidth()
                            .align(Alignment.CenterVertically)
                            .padding(horizontal = 8.dp)
                    ) {
                        // weight with fill = false lets a long name shrink and end in an ellipsis
                        // instead of pushing the status icon out. A short name still takes only
                        // its own width.
                        Text(
                            text = roomToolbarState.name,
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .weight(1f, fill = false),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = TextStyle(
                                color = ThemeUtils.getComposeColor(
                                    context, R.attr.vctr_content_primary
                                ),
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Start,
                                lineHeight = 24.sp
                            )
                        )

                        Box(
                            modifier = Modifier
                                .height(36.dp)
                                .padding(start = 4.dp, top = 0.dp)
                                .align(Alignment.CenterVertically)
                        ) {
                            // The drawable comes from the outlinedIcon of the state's icon and
                            // uses the same tint as the other toolbar icons.
                            Icon(
                                painterResource(roomToolbarState.icon.outlinedIcon),
                                contentDescription = null,
                                modifier = Modifier
                                    .align(Alignment.Center)
                                    .size(24.dp),
                                tint = ThemeUtils.getComposeColor(
                                    context, R.attr.beeper_room_toolbar_icon_color
                                )
                            )
                        }
                    }
                }
                // No weighted spacer comes before this, so the action buttons follow directly
                // after the name group, or after the back button when there is no avatar.
                ActionButtons(
                    menuItems = menuItems, onMenuItemSelected = onMenuItemSelected
                )
            }
            // The divider sits inside the Column below the row, so it spans the full width under
            // the colored background.
            Divider(
                thickness = 1.dp, color = ThemeUtils.getComposeColor(
                    context, R.attr.beeper_room_toolbar_divider_color
                )
            )
        }
    }
}
