package com.fenlavel.sms

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.fenlavel.chat.R
import app.sync.state.SyncStatus
import config.FeatureFlags
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import app.bridge.store.PendingReadReceipt
import com.fenlavel.sms.commands.Command
import com.fenlavel.sms.commands.internal.BridgeReadReceipt
import com.fenlavel.sms.commands.TimeSeconds
import com.fenlavel.sms.commands.outgoing.PushKey
import com.fenlavel.sms.commands.outgoing.ReadReceipt
import com.fenlavel.sms.database.MessageDatabase
import com.google.gson.Gson
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread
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

    /** The state of the bridge's sync window: active from the bridge's start on. */
    val syncWindowState = MutableStateFlow<SyncStatus>(SyncStatus.IdleStatus)

    /** The id of the last command sent; each command takes the next one, which its reply repeats. */
    val commandIds = AtomicInteger()

    /** The bridge's replies, each a line of JSON it writes: a command carrying the id of the one it answers. */
    val replies = MutableSharedFlow<Command>(extraBufferCapacity = 64)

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

    /**
     * Starts the bridge program, unless it runs, with the config file whose path [configGenerator] gives, and tells it
     * the push key through which it wakes this device; the read receipts kept for it go out.
     */
    fun start(context: Context, pushKey: PushKey?, configGenerator: () -> String) {
        synchronized(this) {
            if (process?.let { isProcessRunning(it) } == true) return
            process = BridgeProgram.start(configGenerator()).also { readReplies(it) }
        }
        syncWindowState.value = SyncStatus.ActiveStatus
        val pendingReadReceipts = MessageDatabase.provide(context).pendingReadReceiptDao()
        for (pending in pendingReadReceipts.getAll()) {
            receive(BridgeReadReceipt(ReadReceipt(pending.chatGuid, true, pending.readUpTo, TimeSeconds.fromMillis(pending.readAt))))
            pendingReadReceipts.delete(pending)
        }
        if (pushKey != null) {
            val data = JSONObject().put("url", pushKey.url).put("app_id", pushKey.app_id).put("pushkey", pushKey.pushkey)
            send(Command(COMMAND_PUSH_KEY, data, commandIds.incrementAndGet()))
        }
    }

    /** Whether the bridge has bridged the history of every chat it records (and records some); getAll holds only unfinished chats. */
    fun isBackfillComplete(context: Context): Boolean =
        runBlocking { MessageDatabase.provide(context).infiniteBackfillDao().observeAll().first() }.let { chats -> chats.isNotEmpty() && chats.all { it.backfillFinished } }

    /** Hands on each reply the bridge [process] writes, until its output ends. */
    private fun readReplies(process: Process) = thread(isDaemon = true, name = "sms-bridge-replies") {
        process.inputStream.bufferedReader().forEachLine { line ->
            runCatching { JSONObject(line) }.getOrNull()?.let { replies.tryEmit(Command(it.getString("command"), it.opt("data"), it.getInt("id"))) }
        }
    }

    /** Writes [command] to the bridge's input as one line of JSON (a payload of fields as an object); nothing is written while no bridge runs. */
    fun send(command: Command) {
        val input = process?.takeIf { isProcessRunning(it) }?.outputStream ?: return
        val data = command.data?.takeIf { it !is JSONObject }?.let { JSONObject(Gson().toJson(it)) } ?: command.data
        val line = JSONObject().put("command", command.command).put("id", command.id).put("data", data).toString()
        synchronized(input) {
            input.write((line + "\n").toByteArray())
            input.flush()
        }
    }

    /** Creates the channel of the bridge's notifications (API 26 and up). */
    fun createNotificationChannel(context: Context) {
        NotificationManagerCompat.from(context).createNotificationChannel(NotificationChannel(NOTIFICATION_CHANNEL_ID, "SMS bridge", NotificationManager.IMPORTANCE_LOW))
    }

    /** A notice of the bridge, opening [intent] when tapped. */
    fun buildNotification(context: Context, title: String, text: String, intent: PendingIntent?): Notification =
        NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(R.drawable.beeper_icon_smaller)
            .setContentTitle(title)
            .setContentText(text)
            .setContentIntent(intent)
            .setAutoCancel(true)
            .build()

    /** The ongoing notice of work under way, with an indeterminate progress bar. */
    fun buildProgressNotification(context: Context, text: String): Notification =
        NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(R.drawable.beeper_icon_smaller)
            .setContentText(text)
            .setProgress(0, 0, true)
            .setOngoing(true)
            .build()

    companion object {
        private const val COMMAND_READ_RECEIPT = "read_receipt"
        private const val COMMAND_PUSH_KEY = "push_key"
        private const val NOTIFICATION_CHANNEL_ID = "sms_bridge"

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
