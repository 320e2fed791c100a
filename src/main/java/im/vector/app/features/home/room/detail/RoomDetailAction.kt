package im.vector.app.features.home.room.detail

import im.vector.app.core.platform.VectorViewModelAction
import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent

/**
 * What the room screen asks of its timeline view model.
 */
sealed interface RoomDetailAction : VectorViewModelAction {
    /** The composer gained or lost the keyboard focus. */
    data class ComposerFocusChange(val focused: Boolean) : RoomDetailAction

    /** Scrolls the timeline to [eventId], highlighted if [highlight]. */
    data class NavigateToEvent(val eventId: String, val highlight: Boolean) : RoomDetailAction

    /** Sends again every message that failed to send. */
    object ResendAll : RoomDetailAction

    /** Deletes every message that failed to send. */
    object RemoveAllFailedMessages : RoomDetailAction

    /** [event] came into view in the timeline. */
    data class TimelineEventTurnsVisible(val event: TimelineEvent) : RoomDetailAction

    /** [event] went out of view in the timeline. */
    data class TimelineEventTurnsInvisible(val event: TimelineEvent) : RoomDetailAction

    /** Calls the other member of the room, with video if [isVideo]. */
    data class StartCall(val isVideo: Boolean) : RoomDetailAction

    /** Starts a conference in the room (a Jitsi widget added to it), audio only unless [withVideo]. */
    data class AddJitsiWidget(val withVideo: Boolean) : RoomDetailAction
}
