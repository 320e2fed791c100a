/*
 * Resets the timeline view model's confetti state to Idle when particle systems end.
 */
package im.vector.app.features.home.room.detail

import nl.dionsegijn.konfetti.compose.OnParticleSystemUpdateListener
import nl.dionsegijn.konfetti.core.PartySystem

class KonfettiEndedListener(
        private val fragment: BeeperTimelineFragment
) : OnParticleSystemUpdateListener {
    override fun onParticleSystemEnded(system: PartySystem, activeSystems: Int) {
        // Waits until no systems remain active, so the state holds while others still run.
        if (activeSystems == 0) {
            fragment.timelineViewModel.viewKonfettiState.value = KonfettiState.Idle
        }
    }
}
