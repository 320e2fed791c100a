package im.vector.app.features.home.room.detail

import hz.b
import nl.dionsegijn.konfetti.core.a_2

class ParticleEndedListener(
    private val fragment: NativeSMSRoomTimelineFragment,
) : b {
    override fun onParticleSystemEnded(
        system: a_2,
        activeSystems: Int,
    ) {
        // Confetti goes back to Idle only after the last active particle system ends.
        if (activeSystems == 0) {
            fragment.timelineViewModel.viewKonfettiState.value = KonfettiState.Idle
        }
    }
}
