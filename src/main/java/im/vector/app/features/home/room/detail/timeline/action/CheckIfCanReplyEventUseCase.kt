package im.vector.app.features.home.room.detail.timeline.action

import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent
import javax.inject.Inject

/**
 * Tells the message actions sheet whether an event may be replied to: a message the server has (an unsent one has
 * no server time yet).
 */
class CheckIfCanReplyEventUseCase @Inject constructor() {

    fun execute(event: TimelineEvent): Boolean =
            event.root.type in setOf("m.room.message", "m.sticker") && event.root.originServerTs != null
}
