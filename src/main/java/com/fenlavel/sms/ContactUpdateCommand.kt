/*
 * Sends a contact command over the bridge and suspends until commandFlow emits an item with the
 * same id. The send happens in onSubscription, so the collector is already listening before any
 * reply can arrive.
 */
package com.fenlavel.sms

import com.fenlavel.sms.commands.Command
import com.fenlavel.sms.commands.outgoing.Contact
import coroutines.createCompletableDeferred
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onSubscription

internal const val COMMAND_CONTACT = "contact"

internal suspend fun StartStopCommandProcessor.sendContactUpdateCommandAndAwaitForResponse(contact: Contact) {
    val completableDeferred = createCompletableDeferred<Unit>()
    // The id is the next value of bridge.commandIds, so a counter at 7 gives this command id 8.
    val contactUpdateCommand = Command(COMMAND_CONTACT, contact, bridge.commandIds.incrementAndGet())
    val commandSubscription = commandFlow
        .onSubscription { bridge.send(contactUpdateCommand) }
        .onEach { runInterceptors -> if (runInterceptors.id == contactUpdateCommand.id) completableDeferred.complete(Unit) }
        .launchIn(scope)
    try {
        completableDeferred.await()
    } finally {
        commandSubscription.cancel()
    }
}
