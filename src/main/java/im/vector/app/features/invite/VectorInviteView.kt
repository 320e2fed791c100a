package im.vector.app.features.invite

import android.content.Context
import android.util.AttributeSet
import im.vector.app.features.home.AvatarRenderer

/**
 * The view of a pending invite in a room's screen (the room screen shows none yet), with the
 * avatar renderer its injector gives it.
 */
class VectorInviteView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : Hilt_VectorInviteView(context, attrs, defStyleAttr) {

    lateinit var avatarRenderer: AvatarRenderer
}
