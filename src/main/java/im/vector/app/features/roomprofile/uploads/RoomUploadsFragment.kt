package im.vector.app.features.roomprofile.uploads

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.FragmentGenericRecyclerBinding
import app.time.Clock
import im.vector.app.features.home.AvatarRenderer
import im.vector.app.features.notifications.v2.BeeperNotifier

/**
 * The room's uploads page with what its injector gives it; the session has no service that lists a room's uploads, so nothing shows it.
 */
class RoomUploadsFragment : Hilt_RoomUploadsFragment<FragmentGenericRecyclerBinding>() {

    lateinit var avatarRenderer: AvatarRenderer
    lateinit var beeperNotifier: BeeperNotifier
    lateinit var clock: Clock

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentGenericRecyclerBinding.inflate(inflater, container)

    override fun invalidate() = Unit
}
