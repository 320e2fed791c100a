/*
 * Callback that takes no arguments, does nothing and holds no state.
 */
package im.vector.app.features.home.room.detail.timeline.item

internal object MessageImageVideoItemImageVideoMessageContent_1_1_8 : () -> Unit {
    // Intentionally does nothing
    override fun invoke() {
    }
}
