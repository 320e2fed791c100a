/*
 * Draws one suggestion row. The item at the given index is reduced to a title and a subtitle
 * according to which of four item kinds it is, then laid out as a tappable full-width row: an
 * optional round avatar, then a column of text. The tap handler is built from
 * onCompletableSelected and the item, and the avatar's slot content is built from the item.
 */
package com.fenlavel.ui.compose.components

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.composer.AvatarCompletableUIItem
import app.composer.CompletableUIItem
import app.composer.EmojiCompletableUIItem
import app.composer.TextCompletableUIItem
import app.composer.TextWithDescriptionUIItem
import coil.compose.SubcomposeAsyncImage

/**
 * One row of the composer's suggestion list, the item at an index of [items]: a member or room with its avatar (its
 * initial until the image loads), a command with its parameters and description, an emoji with its name; a tap
 * chooses it.
 */
class CompletableItemRow(
    private val items: List<CompletableUIItem>,
    private val onCompletableSelected: (CompletableUIItem) -> Unit,
    private val dirty: Int,
    private val context: Context
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items; an index past the end throws.
        val item = items[index]
        // For the two text kinds, the field and its parameters or subtitle are joined with one
        // space: a field "/join" with parameters "<room>" gives the title "/join <room>". For
        // TextWithDescriptionUIItem, the subtitle is its description resource read through the
        // context.
        val (title, subtitle) = when (item) {
            is AvatarCompletableUIItem -> item.completableField to item.subName
            is TextWithDescriptionUIItem -> "${item.completableField} ${item.parameters}" to context.getString(item.descriptionResource)
            is TextCompletableUIItem -> "${item.completableField} ${item.subtitle}" to item.description
            is EmojiCompletableUIItem -> item.completableField to item.name
        }
        Row(
            Modifier.fillMaxWidth().clickable(onClick = CompletableItemRowClick(onCompletableSelected, item)).padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (item is AvatarCompletableUIItem) {
                val avatar = CompletableItemAvatarContent(item)
                // The image loads from avatarUrl, clipped to a 32 dp circle, and the slot lambda
                // hands its own scope, this, to the avatar content.
                SubcomposeAsyncImage(model = item.avatarUrl, contentDescription = null, modifier = Modifier.size(32.dp).clip(CircleShape)) {
                    avatar(this)
                }
                // Only avatar rows get this 8 dp gap, so the text of the other kinds starts right
                // at the row's padding.
                Spacer(Modifier.width(8.dp))
            }
            Column {
                Text(title, fontSize = 15.sp, fontFamily = FontFamily.SansSerif)
                // An empty subtitle draws no second line, leaving the row with its title alone.
                if (subtitle.isNotEmpty()) Text(subtitle, fontSize = 12.sp, fontFamily = FontFamily.SansSerif)
            }
        }
    }
}
