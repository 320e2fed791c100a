/*
 * Runs a slash command body, calls refreshTrigger and posts an OK event carrying the parsed
 * command. A throw from either call posts an error event instead.
 */
package com.fenlavel.features.room.conversation

import im.vector.app.features.command.ParsedCommand
import im.vector.app.features.home.room.detail.composer.MessageComposerViewEvents

internal suspend fun CompletableViewModel.launchSlashCommandFlowSuspendable(
    block: suspend () -> Unit, parsedCommand: ParsedCommand
) {
    val result = try {
        block.invoke()
        // The refresh sits inside the try, so its failure also becomes an error result.
        refreshTrigger()
        MessageComposerViewEvents.SlashCommandResultOk(parsedCommand)
    } catch (failure: Throwable) {
        MessageComposerViewEvents.SlashCommandResultError(failure)
    }
    viewEvents.post(result)
}
