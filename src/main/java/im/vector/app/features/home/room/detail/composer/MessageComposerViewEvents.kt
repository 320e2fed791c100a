package im.vector.app.features.home.room.detail.composer

import im.vector.app.core.platform.VectorViewEvents
import im.vector.app.features.command.ParsedCommand

/**
 * What the composer tells its screen about the slash commands it runs.
 */
sealed class MessageComposerViewEvents : VectorViewEvents {
    object SlashCommandLoading : MessageComposerViewEvents()
    data class SlashCommandResultOk(val parsedCommand: ParsedCommand) : MessageComposerViewEvents()
    data class SlashCommandResultError(val throwable: Throwable) : MessageComposerViewEvents()
    data class JoinRoomCommandSuccess(val roomId: String) : MessageComposerViewEvents()
}
