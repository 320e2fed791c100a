/*
 * Shows a CameraX preview inside Compose, with a shutter button and a lens switch, and passes the
 * Uri of each saved photo to the caller. The AndroidView factory binds the starting lens and
 * watches the preview stream to clear the loading spinner. The update block rebinds when
 * toggleCamera holds a ToggleTo request, which the switch button writes. The shutter's gesture
 * loop moves captureState through Holding and Pending, and the takePicture callbacks set it back
 * to Sent. Every binding goes through getCameraProvider, and leaving the composition removes the
 * stream observer and unbinds all use cases.
 */
package com.fenlavel.features.room.conversation

import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.view.ViewGroup
import android.widget.Toast
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.fenlavel.chat.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import app.composer.LensState
import app.composer.SendResult
import app.composer.Lens

/**
 * showLastFrame only hides the preview through alpha, so the camera stays bound underneath.
 * onImageSaved runs in this composable's coroutine scope after a capture writes its file, and the
 * buttons stay hidden until it returns.
 */
@Composable
fun CameraPreview(showLastFrame: Boolean, onImageSaved: suspend (Uri) -> Unit) {
    // This scope is cancelled when the composable leaves the composition, so binding, the hold
    // timer and the onImageSaved call do not outlive it. For that reason disposal uses the
    // lifecycle scope instead.
    val scope = rememberCoroutineScope()

    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current

    val orientation = LocalConfiguration.current.orientation
    // Stays true until the preview first reports STREAMING or the first bind fails. While it is
    // true the spinner shows and both buttons stay hidden.
    val isCameraLoading = remember { mutableStateOf(true) }
    // Removes the stream state observer added in factory when this composable leaves.
    val streamObserverCleanup = remember { mutableListOf<() -> Unit>() }
    // One ImageCapture serves the composable's whole life. It is passed to every bind, so the
    // shutter keeps working after a lens switch.
    val imageCapture: ImageCapture = remember {
        ImageCapture.Builder().build()
    }
    // Shutter state: Sent when idle, Holding once a press has lasted a second, and Pending from
    // takePicture until the save or error callback finishes.
    val captureState = remember { mutableStateOf<SendResult>(SendResult.Sent) }
    // Read only when the view is first created, to pick the starting lens. This file never writes
    // it; later switches go through toggleCamera.
    val lensFacing: MutableState<Int> =
        remember { mutableStateOf(CameraSelector.LENS_FACING_BACK) }
    // Holds switch requests. A ToggleTo asks the update block to rebind with that lens, and the
    // block then stores Idle with the same lens so the request runs once.
    val toggleCamera = remember { mutableStateOf<LensState>(LensState.Idle(Lens.Environmental)) }

    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        if (isCameraLoading.value) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }

        // The factory runs once per view, so the first bind and the stream observer are each set
        // up a single time. Later lens changes happen in update.
        AndroidView(
            factory = {
                val cameraProvider = PreviewView(context).also {
                    it.scaleType = it.scaleType

                    it.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )

                    // Launched in a coroutine because getCameraProvider suspends until the
                    // provider future completes.
                    scope.launch {
                        try {
                            val provider = context.getCameraProvider()

                            val previewBuilder = Preview.Builder().build()
                            previewBuilder.setSurfaceProvider(it.surfaceProvider)

                            val cameraSelector = CameraSelector.Builder()
                                .requireLensFacing(lensFacing.value)
                                .build()

                            // Unbinding everything first releases imageCapture from any earlier
                            // binding so it can join the selected camera. The new binding then
                            // follows lifecycleOwner's state.
                            provider.unbindAll()
                            provider.bindToLifecycle(
                                lifecycleOwner,
                                cameraSelector,
                                imageCapture,
                                previewBuilder
                            )
                        } catch (e: Exception) {
                            // On failure the stream never reaches STREAMING, so the spinner is
                            // cleared here and an error is shown.
                            Timber.e(e, "CameraPreview failed")
                            isCameraLoading.value = false
                            Toast.makeText(context, "Error opening camera", Toast.LENGTH_LONG).show()
                        }
                    }

                    val liveData = it.previewStreamState

                    // Clears the spinner only on the first STREAMING state. Later states, such as
                    // those after a rebind, leave the flag false.
                    val callback = Observer<PreviewView.StreamState> { state ->
                        if (state == PreviewView.StreamState.STREAMING && isCameraLoading.value) {
                            isCameraLoading.value = false
                        }
                    }

                    // The observer is tied to lifecycleOwner, so it would stop when that owner is
                    // destroyed. The cleanup entry removes it as soon as this composable is
                    // disposed.
                    liveData.observe(lifecycleOwner, callback)
                    streamObserverCleanup.add { liveData.removeObserver(callback) }
                }


                cameraProvider
            },
            // The preview stays hidden while loading or while the last frame is shown
            modifier = Modifier.fillMaxSize()
                .alpha(if (!isCameraLoading.value && !showLastFrame) 1f else 0f),
            update = { previewView ->
                val cameraState = toggleCamera.value
                when (cameraState) {
                    is LensState.ToggleTo -> {
                        // Set to Idle before launching. update runs again whenever toggleCamera
                        // changes, and this keeps that later pass from starting a second rebind
                        // for the same request.
                        toggleCamera.value = LensState.Idle(cameraState.lens)

                        scope.launch {
                            try {
                                val cameraProvider = context.getCameraProvider()

                                val previewBuilder = Preview.Builder().build()
                                previewBuilder.setSurfaceProvider(previewView.surfaceProvider)

                                val cameraSelector = CameraSelector.Builder()
                                    .requireLensFacing(cameraState.lens.lensFacing)
                                    .build()

                                // Same order as the first bind: drop the old camera, then attach
                                // the preview and imageCapture to the chosen lens. Example:
                                // tapping while in Idle(Environmental) stores ToggleTo(Selfie),
                                // and this bind uses Selfie's lensFacing.
                                cameraProvider.unbindAll()

                                cameraProvider.bindToLifecycle(
                                    lifecycleOwner,
                                    cameraSelector,
                                    imageCapture,
                                    previewBuilder
                                )

                                // Asks the view to redraw and lay itself out again once the new
                                // camera is bound.
                                previewView.invalidate()
                                previewView.requestLayout()
                            } catch (e: Exception) {
                                // A failed switch is only logged. toggleCamera already holds Idle
                                // with the new lens, so the next tap requests the other lens.
                                Timber.e(e, "CameraPreview failed")
                            }
                        }
                    }
                    else -> {}
                }
            }
        )

        // onDispose cannot suspend, and scope is cancelled at this point, so the unbind runs in
        // lifecycleScope, which outlives the composable.
        DisposableEffect(Unit) {
            onDispose {
                // Runs each stored observer removal, then empties the list.
                streamObserverCleanup.forEach { it() }
                streamObserverCleanup.clear()
                lifecycleOwner.lifecycleScope.launch {
                    val cameraProvider = context.getCameraProvider()

                    cameraProvider.unbindAll()
                }
            }
        }


        // The buttons and the capture overlay exist only in portrait; in landscape only the
        // preview and the spinner show.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Shown once loading ends and removed while a capture is Pending. A press cannot reach
            // it again until the current takePicture has finished.
            AnimatedVisibility(
                visible = (!isCameraLoading.value && captureState.value !is SendResult.Pending),
                modifier = Modifier
                    .padding(bottom = 4.dp)
                    .align(Alignment.BottomCenter)
                    .size(28.dp),
                enter = EnterTransition.None,
                exit = fadeOut()
            ) {
                Box(
                    Modifier
                        .align(Alignment.BottomCenter)
                        .background(colorResource(R.color.beeper_base_light_700), CircleShape)
                        .border(4.dp, colorResource(R.color.beeper_base_light_600), CircleShape)
                        .clip(CircleShape)
                        .pointerInput(Unit) {
                            fun onCaptureClick() {
                                // Set first so both buttons hide and the overlay appears before
                                // the capture starts.
                                captureState.value = SendResult.Pending

                                // The capture callbacks run on the main thread, where the Toast
                                // and the state writes below happen.
                                val executor = ContextCompat.getMainExecutor(context)
                                val format = "yyyyMMdd_HHmmss"
                                // The pattern gives a four-digit year through seconds in local
                                // time, with one underscore between the date and the time.
                                val timeStamp = SimpleDateFormat(format, Locale.getDefault()).format(Date())

                                val storageDir: File = context.filesDir

                                // createTempFile adds random characters between the timestamp
                                // prefix and the suffix, so two captures in the same second get
                                // different files in app-private storage. The file is deleted only
                                // when the capture fails.
                                val file = File.createTempFile("${timeStamp}_", ".jpg", storageDir)
                                val outputOptions = ImageCapture.OutputFileOptions.Builder(file).build()

                                imageCapture.takePicture(
                                    outputOptions,
                                    executor,
                                    object : ImageCapture.OnImageSavedCallback {
                                        override fun onError(exception: ImageCaptureException) {
                                            Timber.e(exception)
                                            // Deletes the file created for this capture, shows the
                                            // error and returns the shutter to Sent so it can be
                                            // pressed again.
                                            file.delete()
                                            Toast.makeText(context, "Error taking picture", Toast.LENGTH_LONG).show()
                                            captureState.value = SendResult.Sent
                                        }

                                        override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                                            // Launched because onImageSaved suspends. captureState
                                            // stays Pending, and the overlay stays up, until that
                                            // call returns.
                                            scope.launch {
                                                val uri = outputFileResults.savedUri
                                                // A null savedUri skips the callback, but the state
                                                // below is still reset.
                                                if (uri != null) {
                                                    onImageSaved(uri)
                                                }

                                                captureState.value = SendResult.Sent
                                            }
                                        }
                                    }
                                )
                            }

                            // A hold takes the same single picture as a click. Only the state on
                            // entry differs: Holding rather than Sent.
                            fun onCaptureHold() {
                                onCaptureClick()
                            }

                            // Each pass handles one press. The first down starts a one-second
                            // timer, every event is consumed until no pointer is pressed, then the
                            // timer is cancelled and the state decides the action.
                            forEachGesture {
                                awaitPointerEventScope {
                                    awaitFirstDown()
                                    // Pressing for a second switches the button to the hold state
                                    val job = scope.launch {
                                        delay(1000)
                                        captureState.value = SendResult.Holding
                                    }
                                    do {
                                        val event = awaitPointerEvent()
                                        // Consuming the changes keeps other handlers from reacting
                                        // to this press.
                                        event.changes.forEach { it.consume() }
                                    } while (event.changes.any { it.pressed })
                                    job.cancel()

                                    // Example: released after 400 ms, the timer never fired and
                                    // the state is still Sent, so this is a click. Released after
                                    // 1500 ms, the state is Holding, so this is a hold.
                                    if (captureState.value is SendResult.Sent) {
                                        onCaptureClick()
                                    } else {
                                        onCaptureHold()
                                    }
                                }
                            }
                        }
                ) {}
            }

            AnimatedVisibility(
                visible = (!isCameraLoading.value && captureState.value !is SendResult.Pending),
                modifier = Modifier
                    .padding(4.dp)
                    .align(Alignment.TopStart)
                    .size(28.dp),
                enter = EnterTransition.None,
                exit = fadeOut()
            ) {
                Box(
                    Modifier
                        .align(Alignment.Center)
                        .background(colorResource(R.color.beeper_base_light_600).copy(alpha = 0.5f), CircleShape)
                        .clip(CircleShape)
                        .clickable {
                            // Picks the other lens from the lens named in the current state,
                            // whether Idle or ToggleTo. The update block then performs the rebind.
                            val current = toggleCamera.value.lens
                            toggleCamera.value = LensState.ToggleTo(
                                if (current is Lens.Selfie) Lens.Environmental else Lens.Selfie
                            )
                        }
                ) {
                    Icon(
                        painter = painterResource(R.drawable.baseline_cameraswitch_24),
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.Center),
                        tint = colorResource(R.color.beeper_base_light_700)
                    )
                }
            }

            // Holding selects the siren colour and any other state selects the dark one. The
            // overlay below uses this colour at half alpha.
            val color = if (captureState.value is SendResult.Holding) {
                colorResource(R.color.beeper_siren_500)
            } else {
                colorResource(R.color.beeper_base_dark_900)
            }

            AnimatedVisibility(
                visible = captureState.value is SendResult.Pending,
                modifier = Modifier.fillMaxSize().align(Alignment.Center),
                enter = fadeIn(),
                exit = ExitTransition.None
            ) {
                // Covers the preview and swallows clicks while the picture is being taken
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .align(Alignment.Center)
                        .background(color.copy(alpha = 0.5f))
                        .clickable {},
                    contentAlignment = Alignment.Center
                ) {
                    // The spinner sits on the overlay, which appears only while captureState is
                    // Pending.
                    CircularProgressIndicator()
                }
            }
        }
    }

}

/**
 * Turns the provider's listenable future into a suspending call. The listener runs on the main
 * executor and resumes with future.get(), which has completed by the time the listener runs.
 */
suspend fun Context.getCameraProvider(): ProcessCameraProvider = suspendCoroutine {
    val future = ProcessCameraProvider.getInstance(this)

    future.addListener(
        { it.resume(future.get()) },
        ContextCompat.getMainExecutor(this)
    )
}
