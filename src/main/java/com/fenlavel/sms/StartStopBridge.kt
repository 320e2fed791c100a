package com.fenlavel.sms

import android.content.Context
import config.FeatureFlags
import app.bridge.store.PendingReadReceipt
import com.fenlavel.sms.commands.Command
import com.fenlavel.sms.commands.internal.BridgeReadReceipt
import com.fenlavel.sms.database.MessageDatabase
import java.util.concurrent.atomic.AtomicInteger
import org.json.JSONObject

/**
 * The SMS bridge's process and the commands it is sent. A command for a bridge that is not running
 * is kept in the bridge's database and goes out when the bridge next runs.
 */
class StartStopBridge private constructor() {
    /** The running bridge process; null while no bridge runs. */
    @Volatile
    var process: Process? = null
        private set

    /** The id of the last command sent; each command takes the next one, which its reply repeats. */
    val commandIds = AtomicInteger()

    /** Keeps [command] for the next run of the bridge. */
    fun addPendingCommand(context: Context, command: BridgeReadReceipt) {
        val receipt = command.readReceipt
        MessageDatabase.provide(context).pendingReadReceiptDao()
            .insert(PendingReadReceipt(receipt.chat_guid, receipt.read_up_to, receipt.read_at.toMillis().toLong()))
    }

    /** Sends [command] to the running bridge. */
    fun receive(command: BridgeReadReceipt) {
        val receipt = command.readReceipt
        val data = JSONObject()
            .put("chat_guid", receipt.chat_guid)
            .put("is_from_me", receipt.is_from_me)
            .put("read_up_to", receipt.read_up_to)
            .put("read_at", receipt.read_at.value)
        send(Command(COMMAND_READ_RECEIPT, data, commandIds.incrementAndGet()))
    }

    /** Writes [command] to the bridge's input as one line of JSON; nothing is written while no bridge runs. */
    fun send(command: Command) {
        val input = process?.takeIf { isProcessRunning(it) }?.outputStream ?: return
        val line = JSONObject().put("command", command.command).put("id", command.id).put("data", command.data).toString()
        synchronized(input) {
            input.write((line + "\n").toByteArray())
            input.flush()
        }
    }

    companion object {
        private const val COMMAND_READ_RECEIPT = "read_receipt"

        @JvmField
        val instance = StartStopBridge()

        @JvmStatic
        fun getInstance() = instance

        /** True while the user has the SMS bridge on: the switch that the bridge's start and stop work keep. */
        @JvmStatic
        fun isRunning(context: Context): Boolean = FeatureFlags.smsBridge.isEnabled(context)

        @JvmStatic
        fun isProcessRunning(process: Process) = process.isAlive
    }
}
