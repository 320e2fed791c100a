package im.vector.app.features.home.room.detail.sticker

import javax.inject.Inject
import org.gallarel.android.sdk.api.session.Session

/**
 * Handles the room screen's sticker picker action for the [session].
 */
class StickerPickerActionHandler @Inject constructor(private val session: Session)
