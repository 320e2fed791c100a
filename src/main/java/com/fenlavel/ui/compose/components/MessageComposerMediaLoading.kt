/*
 * Draws Coil's subcomposed image content and copies the painter's state into the caller's isLoaded
 * flag, which is true only on success and false while loading, on error or when empty.
 */
package com.fenlavel.ui.compose.components

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.SubcomposeAsyncImageScope
import app.chat.ui.ComposerMedia

@Composable
fun SubcomposeAsyncImageScope.MessageComposerMediaLoading(
    mediaWidth: Float,
    mediaHeight: Float,
    context: Context,
    isLoaded: MutableState<Boolean>,
    media: ComposerMedia,
) {
    val state = painter.state
    // Report whether the preview has finished loading.
    SideEffect {
        isLoaded.value = state is AsyncImagePainter.State.Success
    }
    SubcomposeAsyncImageContent()
}
