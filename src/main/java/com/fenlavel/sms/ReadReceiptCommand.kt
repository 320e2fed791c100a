/*
 * Sends a read receipt command over the bridge and suspends until commandFlow emits an item with
 * its id.
 */
package com.fenlavel.sms

import com.fenlavel.sms.commands.Command
import com.fenlavel.sms.commands.outgoing.ReadReceipt
import coroutines.createCompletableDeferred
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onSubscription

internal const val COMMAND_READ_RECEIPT = "read_receipt"

internal suspend fun StartStopCommandProcessor.sendReadReceiptCommandAndAwaitForResponse(readReceipt: ReadReceipt) {
    val completableDeferred = createCompletableDeferred<Unit>()
    // The fresh id from bridge.commandIds is what lets the collector pick this command's reply out
    // of all the other items on the shared flow.
    val messageUpdateCommand = Command(COMMAND_READ_RECEIPT, readReceipt, bridge.commandIds.incrementAndGet())
    val commandSubscription = commandFlow
        .onSubscription { bridge.send(messageUpdateCommand) }
        .onEach { runInterceptors -> if (runInterceptors.id == messageUpdateCommand.id) completableDeferred.complete(Unit) }
        .launchIn(scope)
    try {
        // Suspends until the matching reply arrives; if the caller is cancelled instead, the
        // finally block still runs.
        completableDeferred.await()
    } finally {
        commandSubscription.cancel()
    }
}
