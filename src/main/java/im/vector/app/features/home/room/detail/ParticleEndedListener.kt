/*
 * Resets the timeline view model's confetti state to Idle once particle systems end.
 */
package im.vector.app.features.home.room.detail

import nl.dionsegijn.konfetti.compose.OnParticleSystemUpdateListener
import nl.dionsegijn.konfetti.core.PartySystem

class ParticleEndedListener(
    private val fragment: NativeSMSRoomTimelineFragment,
) : OnParticleSystemUpdateListener {
    override fun onParticleSystemEnded(
        system: PartySystem,
        activeSystems: Int,
    ) {
        // Only the last active system to end resets the state; earlier endings leave it alone.
        if (activeSystems == 0) {
            fragment.timelineViewModel.viewKonfettiState.value = KonfettiState.Idle
        }
    }
}
