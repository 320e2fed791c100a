/*
 * Launches the attachment save on the fragment's lifecycleScope and drops the returned Job, so the
 * call returns Unit at once.
 */
package im.vector.app.features.home.room.detail

import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.fenlavel.sms.commands.outgoing.Message
import kotlinx.coroutines.launch

private fun NativeSMSRoomTimelineFragment.open(context: Context, attachment: Message.Attachment) = lifecycleScope.launch { _open(context, attachment) }.let { Unit }
