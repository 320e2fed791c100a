/*
 * Turns the removal of a composer attachment into a RemoveMediaAction on the composer view model.
 * The action carries the removed ComposerMedia item as received.
 */
package im.vector.app.features.home.room.detail

import app.chat.ui.ComposerMedia
import app.composer.TimelineAction
import kotlin.jvm.internal.Lambda

class RemoveAttachmentLambda(private val fragment: NativeSMSRoomTimelineFragment) :
        Lambda<Unit>(1),
        (ComposerMedia) -> Unit {

    override fun invoke(removedAttachment: ComposerMedia) {
        fragment.beeperMessageComposerViewModel.setAction(
                TimelineAction.RemoveMediaAction(removedAttachment),
        )
    }
}
