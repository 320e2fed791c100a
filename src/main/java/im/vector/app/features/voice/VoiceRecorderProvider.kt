package im.vector.app.features.voice

import android.content.Context
import im.vector.app.features.VectorFeatures
import system.BuildVersionSdkInt

/**
 * Gives the composer the voice recorder that suits the device.
 */
class VoiceRecorderProvider(
        private val context: Context,
        private val vectorFeatures: VectorFeatures,
        private val buildVersionSdkInt: BuildVersionSdkInt,
)
