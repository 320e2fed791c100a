/*
 * Draws the body of a message context sheet from a shared MessageOverflowActions state. When that
 * state is Shown, its message, conversation summary and optional attachment feed a header and a
 * column of action rows. The header shows the conversation avatar, or the first character of the
 * name while the image isn't loaded, beside the name and message text. The copy-text and save rows
 * appear only when there is text or an attachment, and the support-info row is always drawn;
 * copies go to the system clipboard and saving is handed to the fragment. Until a Shown value has
 * been seen, a progress spinner is drawn instead.
 */
package im.vector.app.features.home.room.detail

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.fenlavel.chat.R
import contextmenu.MessageOverflowActions
import im.vector.app.features.themes.ThemeUtils
import com.fenlavel.ui.compose.theme.primaryTextColor

/**
 * The menu state is only read here, never written. Because invoke reads its value during
 * composition, any change made elsewhere recomposes this content.
 */
class NativeSMSRoomTimelineFragmentSetupComposerContent(
    private val contextualMenuState: MutableState<MessageOverflowActions>,
    private val context: Context,
    private val fragment: NativeSMSRoomTimelineFragment,
) {
    /**
     * As an operator, invoke lets callers use an instance like a composable function inside a
     * column scope.
     */
    @Composable
    operator fun invoke(scc: ColumnScope) {
        // Keeps the last shown menu so the sheet content stays while it animates away
        val actions = remember {
            // Null means no Shown value has been observed yet, which selects the spinner branch at
            // the end.
            mutableStateOf<MessageOverflowActions.Shown?>(null)
        }
        val st = contextualMenuState.value
        // Only Shown values overwrite the cached entry, so a later non-Shown state keeps rendering
        // the last message. For example, going from Shown(A) to hidden still draws A.
        if (st is MessageOverflowActions.Shown) {
            actions.value = st
        }
        actions.value?.let { ac ->
            val attachment = ac.selectedAttachment
            val message = ac.message.message
            val chat = ac.conversationSummary
            val theme = ThemeUtils
            val textColor = theme.getComposeColor(context, R.attr.vctr_content_primary)
            // Uses the Matrix room id when there is one, otherwise "thread_id_" plus the thread
            // id, so thread 42 gives "RoomID: thread_id_42". trimIndent strips the shared leading
            // spaces so both lines start flush left.
            val debugInfo =
                """
                    RoomID: ${ac.conversationSummary.relatedMatrixRoomId ?: "thread_id_" + chat.threadId}
                    EventID: ${message.guid}
                """.trimIndent()
            Column(modifier = Modifier.padding(top = 8.dp, bottom = 24.dp)) {
                Row(modifier = Modifier.fillMaxWidth()) {
                    // This box has no content; its 9dp end padding only offsets the avatar from
                    // the row start.
                    Box(modifier = Modifier.padding(end = 9.dp).align(Alignment.CenterVertically)) {
                    }
                    Box(modifier = Modifier.align(Alignment.CenterVertically)) {
                        SubcomposeAsyncImage(
                            model = ImageRequest.Builder(LocalContext.current)
                                .diskCachePolicy(CachePolicy.ENABLED)
                                .data(chat.avatarUrl)
                                .build(),
                            contentDescription = null,
                            modifier = Modifier.size(40.dp).clip(CircleShape),
                            contentScale = ContentScale.Crop,
                            content = {
                                if (painter.state is AsyncImagePainter.State.Success) {
                                    SubcomposeAsyncImageContent()
                                } else {
                                    Text(text = chat.name.take(1))
                                }
                            }
                        )
                    }
                    Column(modifier = Modifier.align(Alignment.CenterVertically).padding(start = 12.dp)) {
                        Row(modifier = Modifier.padding(bottom = 2.dp)) {
                            Text(
                                text = chat.name,
                                modifier = Modifier.padding(end = 6.dp).weight(1f, fill = false),
                                color = primaryTextColor(),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 3,
                                style = MaterialTheme.typography.subtitle1
                            )
                        }
                        // A blank message, meaning empty or whitespace only, hides both this
                        // preview and the copy row below.
                        if (message.text.isNotBlank()) {
                            Row(modifier = Modifier) {
                                Text(text = message.text, color = textColor, maxLines = 2)
                            }
                        }
                    }
                }
                if (message.text.isNotBlank()) {
                    Row(
                        modifier = Modifier.clickable {
                            // The safe cast and the safe call turn a missing clipboard service
                            // into a silent no-op. The clip gets a null label and the raw message
                            // text.
                            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                            clipboard?.setPrimaryClip(ClipData.newPlainText(null, message.text))
                        }.fillMaxWidth().padding(vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Box(
                            modifier = Modifier.width(64.dp).padding(horizontal = 16.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_copy),
                                contentDescription = stringResource(id = R.string.copy_value),
                                modifier = Modifier.size(32.dp),
                                tint = theme.getComposeColor(context, R.attr.vctr_content_primary)
                            )
                        }
                        Text(text = stringResource(id = R.string.action_copy), color = textColor)
                    }
                }
                // The save row is shown only for messages with a selected attachment.
                if (attachment != null) {
                    Row(
                        modifier = Modifier.clickable {
                            // The attachment is the one captured when this row was composed, so
                            // the fragment saves what the sheet is currently showing.
                            fragment.save(context, attachment)
                        }.fillMaxWidth().padding(vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Box(
                            modifier = Modifier.width(64.dp).padding(horizontal = 16.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_material_save),
                                contentDescription = stringResource(id = R.string.action_save),
                                modifier = Modifier.size(32.dp),
                                tint = theme.getComposeColor(context, R.attr.vctr_content_primary)
                            )
                        }
                        Text(text = stringResource(id = R.string.action_save), color = textColor)
                    }
                }
                // The support-info row has no condition, because every cached message has a room
                // or thread id and an event id to copy.
                Row(
                    modifier = Modifier.clickable {
                        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                        // Copies the two-line debugInfo string built above, not the message text.
                        clipboard?.setPrimaryClip(ClipData.newPlainText(null, debugInfo))
                    }.fillMaxWidth().padding(vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(
                        modifier = Modifier.width(64.dp).padding(horizontal = 16.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_permalink),
                            contentDescription = stringResource(id = R.string.copy_value),
                            modifier = Modifier.size(32.dp),
                            tint = theme.getComposeColor(context, R.attr.vctr_content_primary)
                        )
                    }
                    Text(text = stringResource(id = R.string.copy_support_info), color = textColor)
                }
            }
        } ?: run {
            // Reached only before any Shown state has arrived, since the cached value is never
            // reset to null.
            CircularProgressIndicator(modifier = Modifier)
        }
    }
}
