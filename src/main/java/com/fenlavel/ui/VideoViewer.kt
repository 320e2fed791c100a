/*
 * Plays a video file, whose path comes from the launching intent, in a full-screen activity with a
 * top bar that holds a back button, the chat name, an optional timestamp and a save button.
 * onCreate reads the intent extras and, only when the required ones are present, sets Compose
 * content. That content keeps scale and offset state, changes it from double taps and pinch or pan
 * gestures, and applies it through a graphicsLayer around VideoPlayer. VideoPlayer owns one
 * ExoPlayer for as long as it stays in composition, pauses and resumes it with the activity's stop
 * and start events, and releases it when it leaves composition.
 */
package com.fenlavel.ui

import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.activity.compose.setContent
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import im.vector.app.core.platform.BaseActivity
import app.shared.MaterialColors
import com.fenlavel.chat.R
import com.fenlavel.ui.compose.theme.BeeperTheme
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import im.vector.app.core.utils.saveMedia
import im.vector.app.features.notifications.v2.BeeperNotifier
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hilt injects beeperNotifier into this activity before the save button can use it.
 */
@AndroidEntryPoint
class VideoViewer : Hilt_VideoViewer() {

    /**
     * Builds and remembers an ExoPlayer for the given Uri and shows it in an embedded PlayerView.
     * The player's lifetime is bound to this composable: the DisposableEffect below releases it on
     * dispose.
     */
    @Composable
    fun VideoPlayer(uri: Uri) {
        val context = LocalContext.current
        // remember keys on nothing, so a later call with a different uri keeps playing the first
        // source until this composable leaves composition.
        val exoPlayer = remember {
            ExoPlayer.Builder(context).build().apply {
                val defaultDataSourceFactory = DefaultDataSource.Factory(context)
                val dataSourceFactory: DataSource.Factory = DefaultDataSource.Factory(context, defaultDataSourceFactory)
                // A progressive source reads the whole media from one Uri through the data source
                // factory, with the default extractors choosing the container format.
                val source = ProgressiveMediaSource.Factory(dataSourceFactory, DefaultExtractorsFactory()).createMediaSource(MediaItem.Builder().setUri(uri).build())
                setMediaSource(source)
                // prepare begins loading the source before the view attaches, so the first frame
                // can be ready sooner.
                prepare()
            }
        }
        // This block runs once, when the player is first composed.
        LaunchedEffect(exoPlayer) {
            // Setting playWhenReady also records the intent to play, which the ON_STOP handler
            // reads back later.
            exoPlayer.apply {
                playWhenReady = true
                play()
                // With repeat off, playback ends at the last frame instead of looping.
                repeatMode = Player.REPEAT_MODE_OFF
            }
        }
        // The factory runs once, so these view settings and the player binding are not reapplied
        // on recomposition.
        AndroidView(
            factory = { PlayerView(context).apply {
                // The controller stays enabled but shows no seek-step or playlist buttons.
                setShowFastForwardButton(false)
                setShowNextButton(false)
                setShowPreviousButton(false)
                setShowRewindButton(false)
                setUseController(true)
                // FIT scales the video to lie wholly inside the view and keeps its aspect ratio,
                // leaving bars on the short sides.
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                player = exoPlayer
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            }
            },
            modifier = Modifier.padding(bottom = 64.dp)
        )

        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on Unit, the observer is added once per composition of VideoPlayer and removed
        // only on dispose.
        DisposableEffect(Unit) {
            // Only a player that was playing at stop is started again, so a user pause stays.
            var playOnStart = false
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_STOP -> {
                        // Read before pause(), because pause() itself sets playWhenReady to false.
                        playOnStart = exoPlayer.playWhenReady
                        exoPlayer.pause()
                    }
                    // For example, a video paused by the user gives playOnStart false at stop, so
                    // returning to the app leaves it paused.
                    Lifecycle.Event.ON_START -> if (playOnStart) exoPlayer.play()
                    else -> {}
                }
            }
            lifecycleOwner.lifecycle.addObserver(observer)
            // Removing the observer first keeps a late lifecycle event from reaching a released
            // player.
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(observer)
                exoPlayer.release()
            }
        }
    }

    @Inject
    lateinit var beeperNotifier: BeeperNotifier

    @OptIn(ExperimentalFoundationApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // NO_LIMITS lets the window draw under the status bar, which is why the top bar later pads
        // itself by the status bar height.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        // Each extra is null when the intent has no extras bundle or lacks that key.
        val videoPath = intent.extras?.getString("video_path")
        val mimeType = intent.extras?.getString("mime_type")
        val fileName = intent.extras?.getString("file_name")
        val chatName = intent.extras?.getString("chat_name")
        val timestamp = intent.extras?.getString("timestamp")
        // timestamp is not checked here; it is optional and only shown when present.
        if (videoPath != null && mimeType != null && fileName != null && chatName != null) {
            setContent {
                // scale 1 means no zoom; the gesture code and double tap keep it at 1 or above.
                var scale by remember { mutableStateOf(1f) }
                // Both offsets start at 1f and are reset to 1f, not 0f, wherever the zoom is
                // undone.
                var offsetX by remember { mutableStateOf(1f) }
                var offsetY by remember { mutableStateOf(1f) }

                BeeperTheme {
                    val interactionSource = remember { MutableInteractionSource() }
                    // Status bar height in dp; falls back to 25dp when the system dimension is missing
                    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
                    // getDimension returns pixels, so dividing by density gives dp: 72px at
                    // density 3 gives 24. In the fallback, density 3 gives (75 + 0.5) / 3 = 25.17,
                    // truncated to 25.
                    val statusBarHeight = if (resourceId > 0) {
                        (resources.getDimension(resourceId) / resources.displayMetrics.density).toInt()
                    } else {
                        ((resources.displayMetrics.density * 25f + 0.5f) / resources.displayMetrics.density).toInt()
                    }
                    // This outer box takes the double tap and the drag gestures for the whole
                    // screen, with no ripple since indication is null.
                    Box(
                        contentAlignment = Alignment.Center,
                        modifier = Modifier
                            .background(Color.Black, RectangleShape)
                            .combinedClickable(
                                interactionSource = interactionSource,
                                indication = null,
                                onDoubleClick = {
                                    // Toggle between normal and zoomed-in scale
                                    if (scale >= 2f) {
                                        // Any scale of 2 or more, including one reached by
                                        // pinching, goes back to 1 with the pan cleared; anything
                                        // below 2 jumps straight to 3.
                                        scale = 1f
                                        offsetX = 1f
                                        offsetY = 1f
                                    } else scale = 3f
                                },
                                onClick = {}
                            )
                            .pointerInput(Unit) {
                                // Each pass handles one gesture: it waits for a first finger down,
                                // then reads events until every pointer is lifted.
                                forEachGesture {
                                    awaitPointerEventScope {
                                        awaitFirstDown()
                                        do {
                                            val event = awaitPointerEvent()
                                            // Zoom multiplies into the current scale, so pinching
                                            // 1.5 at scale 2 gives 3.
                                            scale *= event.calculateZoom()
                                            // Panning counts only while zoomed in; at scale 1 a
                                            // single-finger drag does not move the video.
                                            if (scale > 1) {
                                                val offset = event.calculatePan()
                                                offsetX += offset.x
                                                offsetY += offset.y
                                            } else {
                                                // A pinch that takes the scale to 1 or below, such
                                                // as 1.5 × 0.6 = 0.9, snaps back to the unzoomed
                                                // state.
                                                scale = 1f
                                                offsetX = 1f
                                                offsetY = 1f
                                            }
                                        } while (event.changes.any { it.pressed })
                                    }
                                }
                            }
                    ) {
                        // The transform applies to the rendered PlayerView, so its controller
                        // scales and moves together with the video.
                        Box(
                            modifier = Modifier.graphicsLayer(
                                scaleX = scale,
                                scaleY = scale,
                                translationX = offsetX,
                                translationY = offsetY
                            )
                        ) {
                            VideoPlayer(Uri.parse(videoPath))
                        }
                        // A sibling of the transformed box, so the top bar stays fixed while the
                        // video is zoomed or panned.
                        Box(
                            contentAlignment = Alignment.TopCenter,
                            modifier = Modifier.fillMaxSize()
                        ) {
                            val textColor = MaterialColors.textColor()
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                modifier = Modifier
                                    .background(Color.Black.copy(alpha = 0.3f), RectangleShape)
                                    .fillMaxWidth()
                                    .padding(top = statusBarHeight.dp)
                                    .padding(vertical = 12.dp)
                            ) {
                                // onBackPressed finishes the activity; disposing the content then
                                // releases the player through VideoPlayer's dispose step.
                                IconButton(
                                    onClick = {
                                        onBackPressed()
                                    }
                                ) {
                                    Icon(
                                        imageVector = Icons.Filled.ArrowBack,
                                        contentDescription = null,
                                        tint = textColor
                                    )
                                }
                                Column(
                                    verticalArrangement = Arrangement.Center,
                                    horizontalAlignment = Alignment.Start,
                                ) {
                                    Text(
                                        text = chatName,
                                        color = textColor,
                                        fontSize = 18.sp,
                                        fontWeight = FontWeight.Bold,
                                        maxLines = 1
                                    )
                                    // The second line appears only when the intent carried a
                                    // timestamp.
                                    timestamp?.let {
                                        Text(
                                            text = it,
                                            fontSize = 16.sp,
                                            color = textColor,
                                            maxLines = 1,
                                        )
                                    }
                                }
                                // The weighted spacer takes all free width, pushing the save
                                // button to the right end of the bar.
                                Spacer(modifier = Modifier.fillMaxHeight().weight(1f))
                                IconButton(
                                    onClick = {
                                        lifecycleScope.launch {
                                            val file = File(videoPath)
                                            // Passes the file at videoPath with its name, MIME
                                            // type, this activity, the notifier and the current
                                            // time in milliseconds.
                                            saveMedia(
                                                fileName,
                                                mimeType,
                                                this@VideoViewer,
                                                file,
                                                beeperNotifier,
                                                System.currentTimeMillis()
                                            )
                                        }
                                    }) {
                                    Icon(
                                        painter = painterResource(id = R.drawable.ic_material_save),
                                        contentDescription = null,
                                        tint = textColor
                                    )
                                }
                            }

                        }
                    }

                }
            }
        } else {
            // Without the four required extras no content is set, and the activity closes at once.
            Timber.e("ImageViewer: invalid arguments")
            finish()
        }
    }
}
