/*
 * Location message item that gives its abstract base a fixed view stub and allows pseudo-bubble
 * styling.
 */
package im.vector.app.features.home.room.detail.timeline.item

import com.fenlavel.chat.R

abstract class MessageLocationItem : AbsMessageLocationItem<MessageLocationItem.Holder>() {

    override fun getViewStubId(): Int { return STUB_ID }

    override fun pseudoBubbleAllowed(): Boolean {
        return true
    }

    /**
     * The holder is built with the same STUB_ID that getViewStubId returns, so the item and holder
     * use one stub.
     */
    class Holder : AbsMessageLocationItem.Holder(STUB_ID)

    companion object {
        private val STUB_ID = R.id.messageContentLocationStub
    }
}
