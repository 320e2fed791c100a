/*
 * Parcelable arguments that open the SMS timeline screen: the conversation summary to show, plus
 * optional shared data.
 */
package im.vector.app.features.home.room.detail

import android.os.Parcelable
import app.sms.SmsConversationSummary
import im.vector.app.features.share.SharedData
import kotlinx.parcelize.Parcelize

@Parcelize
data class NativeSMSTimelineArgs(val conversationSummary: SmsConversationSummary, val sharedData: SharedData? = null) : Parcelable
