/*
 * Adapts the stored long-click callback into a function object, forwarding each call once.
 */
package im.vector.app.features.home.room.detail.timeline.item

internal class MessageImageVideoItemImageVideoMessageContent_1_1_10_3_1(
    private val onContentLongClicked: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onContentLongClicked()
    }
}
