/*
 * Lays out one list row from four caller-supplied slots: the trailingIcon slot at the start edge,
 * then the avatar, then a text column with topRow stacked over bottomRow. The caller supplies all
 * content, and this code only sets size, spacing and alignment.
 */
package com.fenlavel.ui.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun RoomListItem(
    trailingIcon: @Composable (BoxScope.() -> Unit),
    avatar: @Composable (BoxScope.() -> Unit),
    topRow: @Composable (ColumnScope.() -> Unit),
    bottomRow: @Composable (ColumnScope.() -> Unit)
) {
    // The height is fixed at 64dp, so slot content gets at most that much height, while the width
    // fills the parent.
    Row(
        modifier = Modifier
            .height(64.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Each child overrides the Row's Top alignment with CenterVertically; this box also spans
        // the full 64dp height and leaves 9dp before the avatar.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .padding(end = 9.dp)
                .align(Alignment.CenterVertically),
            contentAlignment = Alignment.TopStart,
        ) {
            trailingIcon()
        }
        Box(
            modifier = Modifier.align(Alignment.CenterVertically),
            contentAlignment = Alignment.TopStart,
        ) {
            avatar()
        }
        // The 12dp start padding separates the text from the avatar, and topRow sits above
        // bottomRow because of the call order.
        Column(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(start = 12.dp),
            verticalArrangement = Arrangement.Top,
        ) {
            topRow()
            bottomRow()
        }
    }
}
