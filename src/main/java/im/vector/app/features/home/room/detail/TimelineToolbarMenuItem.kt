package im.vector.app.features.home.room.detail

import androidx.annotation.StringRes
import com.fenlavel.chat.R

/**
 * The room toolbar's menu, by the ids [BeeperTimelineFragment.handleMenuItemSelected] takes.
 */
enum class TimelineToolbarMenuItem(val id: Int, @StringRes val textResourceId: Int) {
    VOICE_CALL(0, R.string.room_toolbar_voice_call),
    VIDEO_CALL(1, R.string.room_toolbar_video_call),
    WIDGETS(2, R.string.room_widgets)
}
