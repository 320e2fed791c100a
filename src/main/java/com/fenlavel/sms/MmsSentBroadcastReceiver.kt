/*
 * Records the outcome of a sent MMS as a send-tracking checkpoint, and also builds inbox previews
 * and starts the SMS bridge sync window for the base receiver. onResultReceived runs the base
 * handling first and then resolves the sent message's URI. It loads the message from a provider
 * and enqueues SendMessageTrackingWork with a success or permanent-failure status. A missing URI
 * or message stops it after an error log.
 */
package com.fenlavel.sms

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Telephony
import com.fenlavel.api.MessageSendCheckpointStatus
import com.fenlavel.api.MessageSendCheckpointStep
import com.fenlavel.sms.commands.outgoing.Message
import com.fenlavel.sms.provider.MmsProvider
import com.fenlavel.sms.provider.SmsProvider
import com.fenlavel.sms.provider.toInboxPreviewCache
import com.fenlavel.sms.receivers.SmsDelivered
import com.fenlavel.work.SendMessageTrackingWork
import im.vector.app.core.di.ActiveSessionHolder
import javax.inject.Inject
import app.sync.state.MmsSentReceiverBase
import app.bridge.store.InboxPreviewCache
import timber.log.Timber

class MmsSentBroadcastReceiver : MmsSentReceiverBase() {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var activeSessionHolder: ActiveSessionHolder

    override fun onResultReceived(context: Context, intent: Intent?, resultCode: Int) {
        super.onResultReceived(context, intent, resultCode)

        // Only RESULT_OK counts as success, and any other code is recorded as a permanent failure.
        val success = resultCode == Activity.RESULT_OK

        // Only the last path segment of the content_uri extra is kept and appended to the MMS
        // content URI, so an extra ending in /17 becomes the MMS URI plus /17.
        val uri = intent?.getStringExtra("content_uri")?.let {
            Uri.withAppendedPath(
                Telephony.Mms.CONTENT_URI,
                Uri.parse(it).lastPathSegment
            )
        }

        if (uri == null) {
            Timber.e("Missing URI")
            return
        }

        val smsProvider = SmsProvider(context)
        val mmsProvider = MmsProvider(context)

        // The uri was always built on Telephony.Mms.CONTENT_URI above, so this check picks the MMS
        // provider.
        val message = if (uri.toString().startsWith(Telephony.Mms.CONTENT_URI.toString())) {
            mmsProvider.getMessage(uri)
        } else {
            smsProvider.getMessage(uri)
        }

        if (message == null) {
            Timber.e("Failed to find message $uri")
            return
        }

        // The timestamp is sent in milliseconds. The error text is taken from
        // SmsDelivered.getError only on failure, otherwise it is null.
        SendMessageTrackingWork.enqueue(
            context,
            uri,
            MessageSendCheckpointStep.REMOTE,
            message.timestamp.toMillis().toLong(),
            if (success) MessageSendCheckpointStatus.SUCCESS else MessageSendCheckpointStatus.PERM_FAILURE,
            null,
            if (!success) SmsDelivered.getError(intent, resultCode).message else null
        )
    }

    override fun buildRequest(message: Message): InboxPreviewCache {
        return message.toInboxPreviewCache(context)
    }

    override fun requestSyncWindow() {
        Timber.tag("MmsSentBroadcastReceiver").d("mms sync window request was received")
        // getActiveSession is called only after this check confirms a session exists.
        if (activeSessionHolder.hasActiveSession()) {
            Timber.tag("MmsSentBroadcastReceiver").e("Start sync window")
            activeSessionHolder.getActiveSession().smsBridge().startSyncWindow()
        } else {
            Timber.tag("MmsSentBroadcastReceiver").e("Sync window was not started -> couldn't get an active session")
        }

    }
}
