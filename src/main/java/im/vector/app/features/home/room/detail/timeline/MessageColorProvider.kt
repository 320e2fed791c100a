package im.vector.app.features.home.room.detail.timeline

import android.content.Context
import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import com.fenlavel.chat.R
import im.vector.app.core.resources.ColorProvider
import im.vector.app.features.home.room.detail.timeline.helper.MatrixItemColorProvider
import im.vector.app.features.settings.VectorPreferences
import org.gallarel.android.sdk.api.session.room.send.SendState
import javax.inject.Inject

/**
 * Colours of a message's text in the timeline: the user's own messages are written on their coloured bubble,
 * others' in the theme's message colour; a message not sent yet is dimmed.
 */
class MessageColorProvider @Inject constructor(
        private val colorProvider: ColorProvider,
        private val matrixItemColorProvider: MatrixItemColorProvider,
        private val vectorPreferences: VectorPreferences
) {

    @ColorInt
    fun getMessageTextColor(context: Context, sendState: SendState, isFromMe: Boolean): Int {
        val color = if (isFromMe) Color.WHITE else colorProvider.getColor(context, R.attr.vctr_message_text_color)
        return if (sendState == SendState.UNSENT) ColorUtils.setAlphaComponent(color, UNSENT_ALPHA) else color
    }

    @ColorInt
    fun getLinkTextColor(isFromMe: Boolean): Int {
        return if (isFromMe) Color.WHITE else colorProvider.getColor(null, com.google.android.material.R.attr.colorPrimary)
    }

    private companion object {
        const val UNSENT_ALPHA = 0x99
    }
}
