package im.vector.app.features.home.room.detail.timeline.action

import javax.inject.Inject

/**
 * Tells the message actions sheet whether an event may be replied to.
 */
class CheckIfCanReplyEventUseCase @Inject constructor()
