/*
 * Shows one image full screen from a path passed in the launching intent, with pinch, pan and
 * double-tap zoom and a translucent header row for going back or saving the file. onCreate reads
 * the extras and, only when the required ones are present, hands them and three remembered state
 * holders for scale and offset to ImageViewerContent. The gesture handler and the double-tap
 * handler write those holders, and the image's graphics layer reads them on each draw, so zoom
 * state flows one way from input to rendering. The save button passes the same path as a File to
 * saveMedia together with the injected notifier.
 */
package com.fenlavel.ui

import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.painterResource
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.fenlavel.chat.R
import com.fenlavel.ui.compose.theme.BeeperTheme
import im.vector.app.core.platform.BaseActivity
import app.shared.MaterialColors
import im.vector.app.core.utils.saveMedia
import im.vector.app.features.notifications.v2.BeeperNotifier
import java.io.File
import javax.inject.Inject
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import timber.log.Timber

class ImageViewer : Hilt_ImageViewer() {

    /**
     * Read only when the save button is tapped, where it is handed to saveMedia.
     */
    @Inject
    lateinit var beeperNotifier: BeeperNotifier

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_LAYOUT_NO_LIMITS lets the window lay out past the screen decorations, so content
        // can sit under the status bar; this is why the header row below pads its top by the
        // status bar height.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        // Any extra may be missing; timestamp is the only one allowed to be absent, and it is
        // shown only when present.
        val imagePath = intent.extras?.getString("image_path")
        val mimeType = intent.extras?.getString("mime_type")
        val fileName = intent.extras?.getString("file_name")
        val chatName = intent.extras?.getString("chat_name")
        val timestamp = intent.extras?.getString("timestamp")

        // If the path, MIME type, file name or chat name is absent, the activity logs an error and
        // finishes without showing anything.
        if (imagePath != null && mimeType != null && fileName != null && chatName != null) {
            setContent {
                // remember keeps these values across recompositions but not across activity
                // recreation, so a rotation starts again at scale 1. Offsets start at 1f, the same
                // value every reset in this file uses.
                val scale = remember { mutableStateOf(1f) }
                val offsetX = remember { mutableStateOf(1f) }
                val offsetY = remember { mutableStateOf(1f) }

                BeeperTheme {
                    ImageViewerContent(
                        scale = scale,
                        offsetX = offsetX,
                        offsetY = offsetY,
                        imagePath = imagePath,
                        chatName = chatName,
                        timestamp = timestamp,
                        fileName = fileName,
                        mimeType = mimeType)
                }
            }
        } else {
            Timber.e("ImageViewer: invalid arguments")
            finish()
        }
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    private fun ImageViewerContent(
        scale: MutableState<Float>,
        offsetX: MutableState<Float>,
        offsetY: MutableState<Float>,
        imagePath: String,
        chatName: String,
        timestamp: String?,
        fileName: String,
        mimeType: String,
    ) {
        // These bounds are applied only when drawing; the stored scale itself is not clamped from
        // above.
        val minScale = 1f
        val maxScale = 3f

        // getDimension returns pixels, and dividing by density turns them into dp, e.g. 48px at
        // density 2 gives 24dp. The fallback works out to 25 plus 0.5/density, e.g. 25.25 at
        // density 2, which toInt truncates to 25.
        val statusBarHeight = run {
            val resourceId = resources.getIdentifier(
                "status_bar_height", "dimen", "android"
            )
            if (resourceId > 0) {
                resources.getDimension(resourceId) / resources.displayMetrics.density
            } else {
                // Falls back to 25dp when the system dimension is unavailable
                (resources.displayMetrics.density * 25f + 0.5f) / resources.displayMetrics.density
            }
        }.toInt()

        val textColor = MaterialColors.textColor()

        Box(modifier = Modifier
            .background(color = Color.Black)
            .combinedClickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onDoubleClick = {
                    if (scale.value >= 2f) {
                        // A double tap at scale 2 or more, e.g. 2.5, resets zoom and offsets;
                        // below 2, e.g. 1.5, it jumps straight to 3x and keeps the current
                        // offsets.
                        scale.value = 1f
                        offsetX.value = 1f
                        offsetY.value = 1f
                    } else {
                        scale.value = 3f
                    }
                },
                onClick = { }
            )
            .pointerInput(Unit) {
                // Each gesture begins with a first down and runs until no pointer is still
                // pressed, after which forEachGesture waits for the next one.
                forEachGesture {
                    awaitPointerEventScope {
                        awaitFirstDown()
                        do {
                            val event = awaitPointerEvent()
                            // Zoom factors multiply per event, so a pinch of 1.5 then 1.2 yields
                            // 1.8; only the lower side is reset here, so pinching past 3 keeps
                            // raising the stored value while the drawn scale stays at 3.
                            scale.value = scale.value * event.calculateZoom()
                            // Panning is applied only while zoomed in; at scale 1 or less, e.g.
                            // 1.2 times a 0.8 zoom giving 0.96, scale and offsets snap back so the
                            // image returns to its fitted position.
                            if (scale.value > 1f) {
                                val pan = event.calculatePan()
                                offsetX.value = offsetX.value + pan.x
                                offsetY.value = offsetY.value + pan.y
                            } else {
                                scale.value = 1f
                                offsetX.value = 1f
                                offsetY.value = 1f
                            }
                        } while (event.changes.any { it.pressed })
                    }
                }
            },
            contentAlignment = Alignment.Center) {
            // Coil keeps the decoded image in its memory cache but writes nothing to its disk
            // cache; the path string is used directly as the request data.
            SubcomposeAsyncImage(model = ImageRequest.Builder(LocalContext.current)
                .memoryCachePolicy(CachePolicy.ENABLED)
                .diskCachePolicy(CachePolicy.DISABLED)
                .data(imagePath)
                .build(),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer {
                        // Coercing here bounds what is shown to between 1x and 3x whatever the
                        // state holds; the offsets are applied as translations in pixels.
                        val finalScale = scale.value.coerceIn(minScale, maxScale)
                        scaleX = finalScale
                        scaleY = finalScale
                        translationX = offsetX.value
                        translationY = offsetY.value
                    },
                contentScale = ContentScale.Fit) {
                SubcomposeAsyncImageContent()
            }
            // The header overlay is drawn over the image because it comes later in the same Box,
            // and it is aligned to the top.
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
                Row(
                    modifier = Modifier
                        .background(color = Color.Black.copy(alpha = 0.3f))
                        .fillMaxWidth()
                        .padding(top = statusBarHeight.dp)
                        .padding(vertical = 12.dp)
                ) {
                    // The back arrow goes through the normal back handling, which finishes this
                    // activity by default.
                    IconButton(onClick = { onBackPressed() }) {
                        Icon(
                            imageVector = Icons.Filled.ArrowBack,
                            contentDescription = null,
                            tint = textColor
                        )
                    }
                    // Shows the chat name and, when given, the timestamp, each clipped to one
                    // line.
                    Column {
                        Text(text = chatName, fontSize = 18.sp, color = textColor, fontWeight = FontWeight.Bold, maxLines = 1)
                        timestamp?.let { Text(text = it, fontSize = 16.sp, color = textColor, maxLines = 1) }
                    }
                    // The weighted spacer takes the leftover width, pushing the save button to the
                    // far end of the row.
                    Spacer(modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f))
                    // Saving runs in lifecycleScope, so it is cancelled if the activity is
                    // destroyed before saveMedia completes; the current time is passed along with
                    // the file and its name and MIME type.
                    IconButton(onClick = {
                        lifecycleScope.launch {
                            saveMedia(
                                fileName,
                                mimeType,
                                this@ImageViewer,
                                File(imagePath),
                                beeperNotifier,
                                System.currentTimeMillis()
                            )
                        }
                    }) {
                        Icon(
                            painter = painterResource(R.drawable.ic_material_save),
                            contentDescription = null,
                            tint = textColor
                        )
                    }

                }
            }
        }
    }
}
