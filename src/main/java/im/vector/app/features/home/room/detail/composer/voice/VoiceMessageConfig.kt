package im.vector.app.features.home.room.detail.composer.voice

/**
 * Limits of a voice message: the longest recording, in milliseconds.
 */
data class VoiceMessageConfig(val maxVoiceMessageDurationMs: Long)
