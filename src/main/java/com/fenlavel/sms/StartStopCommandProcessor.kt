package com.fenlavel.sms

import com.fenlavel.sms.commands.Command
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow

/**
 * Sends commands to the running SMS [bridge] and hands on its replies ([commandFlow]), each a command carrying the id
 * of the one it answers; [scope] runs the collectors that wait for them.
 */
class StartStopCommandProcessor(val bridge: StartStopBridge, val scope: CoroutineScope) {
    val commandFlow: SharedFlow<Command> get() = bridge.replies
}
