/*
 * Joins the space given by id or alias in a slash command, refreshes the model, then posts success
 * or the caught failure to the composer.
 */
package com.fenlavel.features.room.conversation

import im.vector.app.features.command.ParsedCommand
import im.vector.app.features.home.room.detail.composer.MessageComposerViewEvents
import kotlinx.coroutines.CoroutineScope

public suspend fun CoroutineScope.joinSpaceSlashCommand(model: CompletableViewModel, parsedCommand: ParsedCommand) {
    try {
        model.spaceService.joinSpace((parsedCommand as ParsedCommand.JoinSpace).spaceIdOrAlias)
        // The refresh runs only if the join returns without throwing.
        model.refreshTrigger()
        model.viewEvents.post(MessageComposerViewEvents.SlashCommandResultOk(parsedCommand))
    } catch (exception: Throwable) {
        model.viewEvents.post(MessageComposerViewEvents.SlashCommandResultError(exception))
    }
}
