/*
 * Adapts an outgoing Message to an InboxPreviewCache using the fragment's context, and is typed as
 * a (Message) -> InboxPreviewCache function so it can be passed wherever such a mapper is
 * expected.
 */
package im.vector.app.features.home.room.detail

import com.fenlavel.sms.commands.outgoing.Message
import app.bridge.store.InboxPreviewCache
import com.fenlavel.sms.provider.toInboxPreviewCache

/** Maps an outgoing message to its inbox preview cache. */
class InboxPreviewCacheMapper constructor(
    val fragment: NativeSMSRoomTimelineFragment
) : (Message) -> InboxPreviewCache {
    /**
     * requireContext throws if the fragment is not attached when the mapper runs.
     */
    override fun invoke(message: Message): InboxPreviewCache {
        return message.toInboxPreviewCache(fragment.requireContext())
    }
}
