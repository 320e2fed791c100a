package im.vector.app.features.voice

import android.content.Context
import android.media.MediaRecorder
import android.os.Build
import im.vector.app.features.VectorFeatures
import system.BuildVersionSdkInt
import java.io.File

/**
 * Gives the composer the voice recorder that suits the device: the microphone in Ogg Opus where the device records it
 * (Android 10 and later), else in AAC.
 */
class VoiceRecorderProvider(
        private val context: Context,
        private val vectorFeatures: VectorFeatures,
        private val buildVersionSdkInt: BuildVersionSdkInt,
) {
    private val recordsOpus get() = buildVersionSdkInt.get() >= Build.VERSION_CODES.Q

    /** The type of what the recorder records, and the file extension for it. */
    val mimeType get() = if (recordsOpus) "audio/ogg" else "audio/mp4"
    val fileExtension get() = if (recordsOpus) ".ogg" else ".m4a"

    /** A recorder of the microphone into [file], started. */
    @Suppress("DEPRECATION")
    fun provideVoiceRecorder(file: File): MediaRecorder =
            (if (buildVersionSdkInt.get() >= Build.VERSION_CODES.S) MediaRecorder(context) else MediaRecorder()).apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                if (recordsOpus) {
                    setOutputFormat(MediaRecorder.OutputFormat.OGG)
                    setAudioEncoder(MediaRecorder.AudioEncoder.OPUS)
                } else {
                    setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                    setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                }
                setOutputFile(file.path)
                prepare()
                start()
            }
}
