/*
 * Turns the fragment's showDialogWithMessage into a (String) -> Unit value and passes each message
 * through unchanged.
 */
package im.vector.app.features.home.room.detail

internal class BeeperTimelineFragmentOnViewCreated4(
    private val receiver: BeeperTimelineFragment
) : (String) -> Unit {
    override fun invoke(message: String) {
        receiver.showDialogWithMessage(message)
    }
}
