package im.vector.app.features.call.webrtc

/**
 * Build settings of calls, handed to WebRtcCallManager; the graph builds it with its one option off.
 * No code in the tree reads the option, so its name here is only a placeholder.
 */
data class VoipConfig(val option: Boolean)
