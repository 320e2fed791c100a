package im.vector.app.features.home.room.detail

import hz.b
import nl.dionsegijn.konfetti.core.a_2

class KonfettiEndedListener(
        private val fragment: BeeperTimelineFragment
) : b {
    override fun onParticleSystemEnded(system: a_2, activeSystems: Int) {
        // Go back to Idle only once no particle system is still active.
        if (activeSystems == 0) {
            fragment.timelineViewModel.viewKonfettiState.value = KonfettiState.Idle
        }
    }
}
