package im.vector.app.features.home.room.detail

/**
 * Whether the room screen's confetti is playing: [Started] shows it, and it goes back to [Idle]
 * when its particles have ended.
 */
sealed class KonfettiState {
    object Idle : KonfettiState()

    object Started : KonfettiState()
}
