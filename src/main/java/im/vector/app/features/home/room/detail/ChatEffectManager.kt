package im.vector.app.features.home.room.detail

import app.time.Clock
import javax.inject.Inject

/**
 * The room screen's manager of chat effects (confetti and the like), timed by [clock].
 */
class ChatEffectManager @Inject constructor(private val clock: Clock)
