/*
 * Sets the room topic from the command, and does nothing when no room is loaded.
 */
package com.fenlavel.features.room.conversation

import im.vector.app.features.command.ParsedCommand

public suspend fun changeTopicSlashCommand(model: CompletableViewModel, changeTopic: ParsedCommand.ChangeTopic) {
    model.room?.setTopic(changeTopic.topic)
}
