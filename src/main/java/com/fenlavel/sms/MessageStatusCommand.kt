/*
 * Sends a send_message_status command through the bridge and waits for commandFlow to emit an item
 * carrying that command's id, then stops collecting.
 */
package com.fenlavel.sms

import com.fenlavel.sms.commands.Command
import com.fenlavel.sms.commands.outgoing.SendMessageStatus
import coroutines.createCompletableDeferred
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onSubscription

internal const val COMMAND_SEND_MESSAGE_STATUS = "send_message_status"

internal suspend fun StartStopCommandProcessor.sendMessageStatusCommandAndAwaitForResponse(sendMessageStatus: SendMessageStatus) {
    val completableDeferred = createCompletableDeferred<Unit>()
    val messageUpdateCommand = Command(COMMAND_SEND_MESSAGE_STATUS, sendMessageStatus, bridge.commandIds.incrementAndGet())
    // Sending inside onSubscription rather than before launchIn means the reply cannot be emitted
    // before this collector subscribes.
    val commandSubscription = commandFlow
        .onSubscription { bridge.send(messageUpdateCommand) }
        .onEach { runInterceptors -> if (runInterceptors.id == messageUpdateCommand.id) completableDeferred.complete(Unit) }
        .launchIn(scope)
    // The collector is cancelled once the wait ends, whether by the matching reply or by cancellation.
    try {
        completableDeferred.await()
    } finally {
        commandSubscription.cancel()
    }
}
