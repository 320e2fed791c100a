/*
 * Draws the panel under the message composer that holds either the attachment menu or the media
 * picker. The outer animated container shows the panel only while the panel state is not Hidden
 * and the keyboard is down. Inside it, the Collapsed state fades in the attachment menu and the
 * Expanded state fades in the media picker, so switching between them cross-fades inside one box.
 * Every user action goes straight back to the caller through the callbacks, and no state is kept
 * here.
 */
package com.fenlavel.features.room.conversation

import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import app.composer.PanelState
import app.composer.PanelState.Collapsed
import app.composer.PanelState.Expanded
import app.composer.PanelState.Hidden
import coil.ImageLoader
import com.fenlavel.chat.R
import im.vector.app.features.home.room.detail.LocalMedia
import im.vector.app.features.home.room.detail.Permission
import im.vector.app.features.home.room.detail.PermissionType
import im.vector.app.features.themes.ThemeUtils
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.animation.core.tween
import androidx.compose.ui.unit.dp

@Composable
fun MessageComposerBottomPanel(
    state: PanelState,
    isKeyboardShown: Boolean,
    canShareLocation: Boolean,
    cameraPermission: Permission<PermissionType.CameraPermission>,
    storagePermission: Permission<PermissionType.StoragePermission>,
    userMedia: List<LocalMedia>,
    imageLoader: ImageLoader,
    onMediaItemClicked: (LocalMedia) -> Unit,
    onCameraPreviewClicked: () -> Unit,
    onOpenGalleryClicked: () -> Unit,
    onAskCameraPermissionClicked: () -> Unit,
    onAskStoragePermissionClicked: () -> Unit,
    onAddFileClicked: () -> Unit,
    onAddLocationClicked: () -> Unit,
    onAddContactClicked: () -> Unit,
    onImageSaved: suspend (Uri?) -> Unit,
) {
    val context = LocalContext.current
    // The enter animation is the same for every state, while the exit animation below is chosen
    // again on each recomposition from the state that triggered the hide.
    val enterTransition = fadeIn().plus(expandVertically())
    // A hard animation hides the panel almost instantly
    val exitTransition = when (state) {
        is Hidden -> if (state.hardAnimate) fadeOut(tween(1)) else fadeOut().plus(shrinkVertically())
        else -> fadeOut().plus(shrinkVertically())
    }
    // For example, Collapsed with the keyboard up gives false, so the panel hides, and Expanded
    // with the keyboard down gives true.
    val isKeyboardToPanelTransition = state !is Hidden && !isKeyboardShown

    AnimatedVisibility(
        visible = isKeyboardToPanelTransition,
        enter = enterTransition,
        exit = exitTransition,
    ) {
        // The minimum height keeps the panel from collapsing to nothing while one child fades out
        // before the other fades in. The content-size animation smooths the height change between
        // the short menu and the taller picker, and only the top corners are rounded.
        Box(
            modifier = Modifier.heightIn(min = 96.dp).fillMaxWidth()
                .clip(RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp))
                .background(ThemeUtils.getComposeColor(context, R.attr.beeper_favorites_background))
                .animateContentSize(),
        ) {
            val isMediaPickerMenu = state is Expanded
            AnimatedVisibility(
                visible = state is Collapsed,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                AddAttachmentMenu(
                    canShareLocation = canShareLocation,
                    onAddFileClicked = onAddFileClicked,
                    onAddLocationClicked = onAddLocationClicked,
                    onAddContactClicked = onAddContactClicked,
                )
            }
            AnimatedVisibility(
                visible = isMediaPickerMenu,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                // While the picker's exit fade runs, its content is still composed with the new
                // state, so isClosing turns true during the fade-out. The remember call is keyed
                // on the callback, so MediaPicker keeps the same lambda across recompositions
                // until a new callback is passed in.
                MediaPicker(
                    cameraPermission = cameraPermission,
                    storagePermission = storagePermission,
                    mediaList = userMedia,
                    imageLoader = imageLoader,
                    isClosing = !isMediaPickerMenu,
                    onMediaItemClicked = remember(onMediaItemClicked) { { media: LocalMedia -> onMediaItemClicked(media) } },
                    onCameraPreviewClicked = onCameraPreviewClicked,
                    onOpenGalleryClicked = onOpenGalleryClicked,
                    onAskCameraPermissionClicked = onAskCameraPermissionClicked,
                    onAskStoragePermissionClicked = onAskStoragePermissionClicked,
                    onImageSaved = onImageSaved,
                )
            }
        }
    }
}
