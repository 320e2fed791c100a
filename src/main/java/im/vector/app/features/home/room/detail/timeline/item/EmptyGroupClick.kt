/*
 * Does nothing when invoked; VoiceMessageContent passes it as the group layout's preview URL
 * callback.
 */
package im.vector.app.features.home.room.detail.timeline.item

internal object EmptyGroupClick : () -> Unit {
    override fun invoke() = Unit
}
