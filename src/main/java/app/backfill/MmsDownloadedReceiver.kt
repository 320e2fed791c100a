package app.backfill

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.fenlavel.sms.Log
import com.fenlavel.sms.MmsReceivedBroadcastReceiver
import com.klinker.android.send_message.MmsReceivedReceiver as LibraryMmsReceivedReceiver

/**
 * Takes an MMS that the system downloaded for the SMS/MMS library (which stores it in the phone's inbox) and hands
 * its row on to the app's MMS receiver.
 */
class MmsDownloadedReceiver : LibraryMmsReceivedReceiver() {
    override fun onMessageReceived(context: Context, messageUri: Uri) =
        MmsReceivedBroadcastReceiver().onReceive(context, Intent().putExtra("uri", messageUri.toString()))

    override fun onError(context: Context, error: String) = Log.error("MmsDownloaded", error)
}
