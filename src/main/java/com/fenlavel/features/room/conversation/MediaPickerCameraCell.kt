/*
 * Draws the camera tile of the media picker as a 64 dp MediaPickerItem whose content depends on
 * the camera permission state. The caller builds the cell with the permission value, callbacks,
 * closing flag and Context, then calls the instance like a composable function. When the
 * permission is Allowed, the tile shows CameraPreview and a tap calls onCameraPreviewClicked. When
 * it is Denied, the tile shows a camera icon and a "Camera" label, and a tap calls
 * onAskCameraPermissionClicked. Loading and any other state leave the tile empty.
 */
package com.fenlavel.features.room.conversation

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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

/**
 * Holds only immutable constructor values, so each call to invoke draws from the permission state
 * it was built with; a new permission state needs a new instance.
 */
internal class MediaPickerCameraCell(
    private val cameraPermission: Permission<PermissionType.CameraPermission>,
    private val onCameraPreviewClicked: () -> Unit,
    private val onAskCameraPermissionClicked: () -> Unit,
    private val isClosing: Boolean,
    private val onImageSaved: suspend (Uri) -> Unit,
    private val context: Context,
) {
    @Composable
    operator fun invoke() {
        MediaPickerItem(
            modifier = Modifier.height(64.dp),
        ) {
            // Loading and the else branch both emit nothing, so the 64 dp slot stays blank until
            // the permission resolves to Allowed or Denied.
            when (cameraPermission) {
                is Permission.Loading -> Unit
                is Permission.Allowed -> {
                    // The click modifier sits on the Column that wraps the preview, so a tap
                    // anywhere in the tile fills calls onCameraPreviewClicked.
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier
                            .fillMaxSize()
                            .clickable(onClick = onCameraPreviewClicked),
                    ) {
                        // isClosing and onImageSaved pass through unchanged, so CameraPreview
                        // alone decides what happens to a captured Uri and to the closing flag.
                        CameraPreview(isClosing, onImageSaved)
                    }
                }
                is Permission.Denied -> {
                    // Centred on both axes, so the icon and label sit in the middle of the tile,
                    // and the whole area asks for permission when tapped.
                    Column(
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                        modifier = Modifier
                            .fillMaxSize()
                            .clickable(onClick = onAskCameraPermissionClicked),
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_attachment_camera),
                            contentDescription = null,
                            tint = colorResource(R.color.beeper_azure_500),
                        )
                        // The label colour is read from the vctr_content_primary theme attribute
                        // through the stored Context, so it follows the current theme.
                        Text(
                            "Camera",
                            color = ThemeUtils.getComposeColor(context, R.attr.vctr_content_primary),
                            modifier = Modifier.padding(top = 4.dp),
                            textAlign = TextAlign.Center,
                        )
                    }
                }
                else -> Unit
            }
        }
    }
}
