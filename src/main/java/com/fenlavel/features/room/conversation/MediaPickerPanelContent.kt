/*
 * Draws the first cell of the media picker list as a column of two 144 dp tiles. The camera tile's
 * content is chosen by the camera permission state, and the gallery tile always shows an outlined
 * icon and label. All inputs are fixed when the object is built. These are a Context for resolving
 * theme colours, the click callbacks, the permission, the isClosing flag and the image-saved
 * callback. Calling invoke reads them on each composition, so showing a new permission state takes
 * a new instance.
 */
package com.fenlavel.features.room.conversation

import android.content.Context
import android.net.Uri

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.fenlavel.chat.R

import im.vector.app.features.home.room.detail.Permission
import im.vector.app.features.home.room.detail.PermissionType
import im.vector.app.features.themes.ThemeUtils

// First list item of the media picker: the camera tile above the gallery tile.
private class MediaPickerPanelContent(
    private val context: Context,
    private val onOpenGalleryClicked: () -> Unit,
    private val cameraPermission: Permission<PermissionType.CameraPermission>,
    private val onCameraPreviewClicked: () -> Unit,
    private val onAskCameraPermissionClicked: () -> Unit,
    private val isClosing: Boolean,
    private val onImageSaved: suspend (Uri) -> Unit,
) {
    /**
     * Declared as an operator so an instance is called like a composable function, for example
     * from a lazy list item block that passes its scope.
     */
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier,
        ) {
            // One shared width keeps the camera and gallery tiles the same size in the column.
            val buttonWidth = 144.dp
            // The outer modifier here sets only the width, and each permission branch adds its own
            // click handling. So in the Loading or any other state the tile is empty and does
            // nothing when tapped.
            MediaPickerItem(
                modifier = Modifier.width(buttonWidth),
                content = {
                    when (val permission = cameraPermission) {
                        is Permission.Denied -> {
                            // fillMaxSize makes the whole tile the touch target for asking camera
                            // permission, not just the icon and label.
                            Column(
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally,
                                modifier = Modifier
                                    .fillMaxSize()
                                    .clickable(onClick = onAskCameraPermissionClicked),
                            ) {
                                // contentDescription is null because the Text label below already
                                // names the tile.
                                Icon(
                                    painter = painterResource(R.drawable.ic_attachment_camera),
                                    contentDescription = null,
                                    tint = colorResource(R.color.beeper_azure_500),
                                )
                                Text(
                                    text = "Camera",
                                    color = ThemeUtils.getComposeColor(
                                        context,
                                        R.attr.vctr_content_primary,
                                    ),
                                    textAlign = TextAlign.Center,
                                    modifier = Modifier.padding(top = 4.dp),
                                )
                            }
                        }
                        is Permission.Allowed -> {
                            // Once permission is granted, a tap anywhere on the live preview calls
                            // onCameraPreviewClicked rather than the permission request.
                            Column(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .clickable(onClick = onCameraPreviewClicked),
                            ) {
                                // isClosing is passed as showLastFrame, so while the panel closes
                                // the preview is asked to keep its last frame. onImageSaved goes
                                // through unchanged as a suspend callback.
                                CameraPreview(
                                    showLastFrame = isClosing,
                                    onImageSaved = onImageSaved,
                                )
                            }
                        }
                        is Permission.Loading -> Unit
                        else -> Unit
                    }
                },
            )

            // The border comes before clickable in the chain, and RoundedCornerShape(6) with an
            // Int means 6 percent corners. Unlike the camera tile, this tile is always clickable
            // as a whole.
            MediaPickerItem(
                modifier = Modifier
                    .width(buttonWidth)
                    .border(
                        1.dp,
                        ThemeUtils.getComposeColor(context, R.attr.beeper_composer_outline_bg),
                        RoundedCornerShape(6),
                    )
                    .clickable(onClick = onOpenGalleryClicked),
                content = {
                    Icon(
                        painter = painterResource(R.drawable.ic_attachment_gallery),
                        contentDescription = null,
                        tint = colorResource(R.color.beeper_azure_500),
                    )
                    Text(
                        text = "Gallery",
                        color = ThemeUtils.getComposeColor(
                            context,
                            R.attr.vctr_content_primary,
                        ),
                        textAlign = TextAlign.Center,
                        modifier = Modifier.padding(top = 4.dp),
                    )
                },
            )
        }
    }
}
