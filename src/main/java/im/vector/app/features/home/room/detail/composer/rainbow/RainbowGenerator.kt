package im.vector.app.features.home.room.detail.composer.rainbow

import javax.inject.Inject

/**
 * The composer's generator of rainbow-coloured text, handed to its view models.
 */
class RainbowGenerator @Inject constructor()
