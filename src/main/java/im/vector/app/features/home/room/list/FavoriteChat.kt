/*
 * Draws a favourite room as a column. It shows a circular avatar loaded by Coil, with a coloured
 * initial while loading or on failure, an unread dot on the top-end corner, and the name on one
 * line. A tap walks up the context wrappers to the hosting VectorBaseActivity and opens the room
 * through its navigator; if none is found, the tap does nothing. The initial's colour comes from a
 * fixed palette, picked by hashing the direct chat's user id (or the room id when there is none),
 * so each room keeps one colour.
 */
package im.vector.app.features.home.room.list

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.SubcomposeAsyncImage
import im.vector.app.core.platform.VectorBaseActivity

/**
 * A favourite room in the room list's grid: its avatar (else its initial on a colour of the direct
 * chat's user, or of the room), a dot when it has unread messages, and its name; a tap opens it.
 */
@Composable
fun FavoriteChat(displayName: String, avatarUrl: String?, userIdMatrix: String?, unread: Boolean, roomId: String) {
    // Read during composition so that the click lambda can find the activity later.
    val context = LocalContext.current
    // navigator.openRoom receives the found activity itself as its context.
    Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                    .padding(vertical = 8.dp)
                    .clickable { context.findActivity()?.let { it.navigator.openRoom(it, roomId) } }
    ) {
        Box {
            // The same initial fills both the loading and the error slots, so the circle is never
            // empty while the picture is missing.
            SubcomposeAsyncImage(
                    model = avatarUrl,
                    contentDescription = displayName,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.size(56.dp).clip(CircleShape),
                    error = { Initial(displayName, userIdMatrix ?: roomId) },
                    loading = { Initial(displayName, userIdMatrix ?: roomId) }
            )
            // The dot is drawn after the avatar in the same Box, so it sits on top of the avatar.
            if (unread) {
                Box(
                        modifier = Modifier
                                .align(Alignment.TopEnd)
                                .size(12.dp)
                                .clip(CircleShape)
                                .background(MaterialTheme.colors.primary)
                )
            }
        }
        // Long names are cut to one line with an ellipsis.
        Text(
                text = displayName,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                fontSize = 12.sp,
                modifier = Modifier.padding(top = 4.dp)
        )
    }
}

/** The screen's activity, under the context wrappers (a Hilt fragment's, for one) around it. */
private tailrec fun Context.findActivity(): VectorBaseActivity<*>? = when (this) {
    is VectorBaseActivity<*> -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}

/**
 * Draws the fallback avatar in the same 56 dp circle as the picture, so the layout does not shift
 * when the image arrives.
 */
@Composable
private fun Initial(displayName: String, colorKey: String) {
    // floorMod keeps the index between 0 and 5 even for a negative hash. For example, a hash of -7
    // gives floorMod(-7, 6) = 5, whereas -7 % 6 would be -1, an invalid index.
    Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                    .size(56.dp)
                    .clip(CircleShape)
                    .background(AVATAR_COLORS[Math.floorMod(colorKey.hashCode(), AVATAR_COLORS.size)])
    ) {
        // Trimming first keeps a leading space from becoming the initial; an empty or blank name
        // gives empty text.
        Text(text = displayName.trim().take(1).uppercase(), color = Color.White, fontSize = 24.sp)
    }
}

/**
 * The hash picks among these six colours, so adding or reordering entries changes the colour of
 * every room.
 */
private val AVATAR_COLORS = listOf(Color(0xFF368BD6), Color(0xFFAC3BA8), Color(0xFF03B381), Color(0xFFE64F7A), Color(0xFFFF812D), Color(0xFF2DC2C5))
