/*
 * Takes no input and sends one ResendAll action to the timeline view model each time it is
 * invoked.
 */
package im.vector.app.features.home.room.detail

import kotlin.jvm.internal.Lambda

class ResendAllLambda(private val fragment: NativeSMSRoomTimelineFragment) :
        Lambda<Unit>(0),
        () -> Unit {

    override fun invoke() {
        fragment.timelineViewModel.handle(RoomDetailAction.ResendAll)
    }
}
