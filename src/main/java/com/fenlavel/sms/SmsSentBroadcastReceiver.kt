/*
 * Handles the sent-status broadcast for an outgoing SMS or MMS. It reads the message URI from the
 * intent, loads the stored message from the MMS or SMS provider, and enqueues tracking work that
 * records a REMOTE checkpoint as a success or a permanent failure. It also turns outgoing messages
 * into inbox preview cache entries, and it starts the SMS bridge sync window when a session is
 * active.
 */
package com.fenlavel.sms

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.Telephony
import androidx.core.net.toUri
import com.fenlavel.api.MessageSendCheckpointStatus
import com.fenlavel.api.MessageSendCheckpointStep
import com.fenlavel.sms.commands.outgoing.Message
import com.fenlavel.sms.provider.MmsProvider
import com.fenlavel.sms.provider.SmsProvider
import com.fenlavel.sms.receivers.SmsDelivered
import com.fenlavel.work.SendMessageTrackingWork
import im.vector.app.core.di.ActiveSessionHolder
import timber.log.Timber
import com.fenlavel.sms.provider.toInboxPreviewCache
import app.bridge.store.InboxPreviewCache
import app.sync.state.SmsSentReceiverBase
import javax.inject.Inject

internal class SmsSentBroadcastReceiver : SmsSentReceiverBase() {
	@Inject lateinit var context: Context
	@Inject lateinit var activeSessionHolder: ActiveSessionHolder

	override fun onReceive2(context: Context, intent: Intent?, resultCode: Int) {
		super.onReceive2(context, intent, resultCode)
		// Only RESULT_OK counts as success. Any other code is recorded as PERM_FAILURE, with the
		// error message taken from SmsDelivered.getError.
		val success = resultCode == Activity.RESULT_OK

		// The "uri" extra is preferred and "message_uri" is the fallback. If both are absent, the
		// also block logs and the trailing elvis returns, so no tracking work is enqueued.
		val uri = intent?.getStringExtra("uri")?.toUri()
			?: intent?.getStringExtra("message_uri")?.toUri()
			?: null.also {
				Timber.e("Missing URI")
			} ?: return

		val provider = SmsProvider(context)
		val mmsProvider = MmsProvider(context)
		// The provider is chosen by comparing string prefixes. A URI that starts with the MMS
		// content URI goes to MmsProvider, and any other URI goes to SmsProvider. A message that
		// cannot be found is logged and nothing is enqueued.
		val message = if (uri.toString().startsWith(Telephony.Mms.CONTENT_URI.toString())) {
			mmsProvider.getMessage(uri)
		} else {
			provider.getMessage(uri)
		} ?: run {
			Timber.e("Failed to find message $uri")
			return
		}

		// The checkpoint time comes from the stored message's timestamp, not from when this
		// broadcast arrived. The error text is filled in only on failure.
		SendMessageTrackingWork.enqueue(
			context,
			uri,
			MessageSendCheckpointStep.REMOTE,
			message.timestamp.toMillis().toLong(),
			if (success) MessageSendCheckpointStatus.SUCCESS else MessageSendCheckpointStatus.PERM_FAILURE,
			null,
			if (!success) SmsDelivered.getError(intent, resultCode).message else null,
		)
	}

	override fun createRequest(message: Message): InboxPreviewCache {
		return message
			.toInboxPreviewCache(context)
	}

	override fun startSyncWindow() {
		Timber.tag("SmsSentBroadcastReceiver")
		Timber.d("sms sync window request was received")
		// A sync window is started only when a session exists; otherwise this just logs.
		if (activeSessionHolder.hasActiveSession()) {
			Timber.tag("SmsSentBroadcastReceiver")
			Timber.e("Start sync window")
			activeSessionHolder.getActiveSession().smsBridge().startSyncWindow()
		} else {
			Timber.tag("SmsSentBroadcastReceiver")
			Timber.e("Sync window was not started -> couldn't get an active session")
		}
	}
}
