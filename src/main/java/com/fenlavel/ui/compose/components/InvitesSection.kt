/*
 * Draws a rounded card of pending invitations, with a tab under it that expands or collapses the
 * card. The first invitation always shows. The others show only while the caller's expanded flag
 * is true. The tab appears only when there is more than one invitation and shows how many are
 * hidden. This code never changes either state holder itself: it reads both and reports taps
 * through the callbacks, passing the click, accept and reject handlers unchanged to every row.
 */
package com.fenlavel.ui.compose.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fenlavel.chat.R
import im.vector.app.features.themes.ThemeUtils
import favorites.EntryItem as RoomInvite

/**
 * Reading invites.value and isInviteSectionExpanded.value during composition subscribes this
 * section to both, so a new list or a flipped flag recomposes it.
 */
@Composable
fun InvitesSection(
    invites: State<List<RoomInvite>>,
    isInviteSectionExpanded: State<Boolean>,
    onInviteSectionStateToggled: () -> Unit,
    onInviteRoomClick: (String) -> Unit,
    onAcceptInvitation: (String) -> Unit,
    onRejectInvitation: (String) -> Unit,
) {
    val context = LocalContext.current
    val inviteList = invites.value
    // An empty list renders nothing at all, and this check also guards inviteList.first() below,
    // which would throw on an empty list.
    if (inviteList.isNotEmpty()) {
        val expanded = isInviteSectionExpanded.value
        // The interaction source is remembered so the no-op click handler on the outer column
        // keeps the same source across recompositions.
        val interactionSource = remember { MutableInteractionSource() }
        Column(
            modifier = Modifier
                .padding(start = 8.dp, bottom = 8.dp, end = 8.dp)
                // swallows clicks without showing an indication
                .clickable(interactionSource = interactionSource, indication = null, onClick = {}),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Surface(
                shape = RoundedCornerShape(8.dp),
                color = Color(ThemeUtils.getColor(context, R.attr.beeper_favorites_background))
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // always show the first invitation
                    val firstInvitation = inviteList.first()
                    // Keying by room id keeps each row's composition state attached to its
                    // invitation when the list is reordered or an entry is removed.
                    key(firstInvitation.room.id) {
                        RoomInviteListItem(firstInvitation, onInviteRoomClick, onRejectInvitation, onAcceptInvitation)
                    }

                    // other invitations are only visible when expanded
                    if (expanded) {
                        // For a single invitation subList(1, 1) is empty, so the loop adds nothing
                        // even when expanded; with four invitations it renders indices 1 to 3.
                        for (invitation in inviteList.subList(1, inviteList.size)) {
                            key(invitation.room.id) {
                                RoomInviteListItem(invitation, onInviteRoomClick, onRejectInvitation, onAcceptInvitation)
                            }
                        }
                    }
                }
            }
            // With four invitations this gives 3, shown as "+3"; with one it gives 0 and no tab is
            // drawn.
            val remainingInvites = inviteList.size - 1
            if (remainingInvites > 0) {
                // The 20dp horizontal inset makes the tab narrower than the card, and its square
                // top corners let it sit flush beneath the card's bottom edge.
                Box(contentAlignment = Alignment.TopStart, modifier = Modifier.padding(horizontal = 20.dp)) {
                    Surface(
                        shape = RoundedCornerShape(topStart = 0.dp, topEnd = 0.dp, bottomStart = 8.dp, bottomEnd = 8.dp),
                        color = Color(ThemeUtils.getColor(context, R.attr.beeper_search_bar_bg))
                    ) {
                        // The clickable sits before the padding, so the whole 24dp-high row,
                        // padding included, is the tap target for toggling.
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier
                                .height(24.dp)
                                .clickable(onClick = onInviteSectionStateToggled)
                                .padding(horizontal = 8.dp),
                        ) {
                            // While collapsed the tab shows a show-more label, the hidden count
                            // and a down arrow. While expanded it shows a hide label and a
                            // different arrow drawable, with no count.
                            if (!expanded) {
                                Text(
                                    stringResource(R.string.show_more),
                                    modifier = Modifier.align(Alignment.CenterVertically).padding(start = 8.dp),
                                    color = Color(ThemeUtils.getColor(context, R.attr.beeper_search_bar_text_color))
                                )
                                // The count is built from remainingInvites rather than a string
                                // resource, so it is not localised.
                                Text("+$remainingInvites", color = Color(ThemeUtils.getColor(context, R.attr.beeper_search_bar_text_color)))
                                Icon(
                                    painter = painterResource(id = R.drawable.arrow_down_white),
                                    contentDescription = (stringResource(id = R.string.action_cancel)),
                                    modifier = Modifier
                                        .size(12.dp)
                                        .align(Alignment.CenterVertically),
                                    tint = Color(ThemeUtils.getColor(context, R.attr.beeper_search_bar_text_color)),
                                )
                            } else {
                                Text(
                                    stringResource(R.string.hide_invites),
                                    modifier = Modifier.align(Alignment.CenterVertically).padding(start = 8.dp),
                                    color = Color(ThemeUtils.getColor(context, R.attr.beeper_search_bar_text_color))
                                )
                                // The hide label is reused as the icon's content description, so
                                // screen readers announce the same text as the visible label.
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_voice_lock_arrow),
                                    contentDescription = (stringResource(id = R.string.hide_invites)),
                                    modifier = Modifier
                                        .size(12.dp)
                                        .align(Alignment.CenterVertically),
                                    tint = Color(ThemeUtils.getColor(context, R.attr.beeper_search_bar_text_color)),
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
