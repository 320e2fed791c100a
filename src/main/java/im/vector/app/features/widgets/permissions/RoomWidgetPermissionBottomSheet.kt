package im.vector.app.features.widgets.permissions

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.binding.SingleFrameBinding
import im.vector.app.features.home.AvatarRenderer

/**
 * The sheet that asks whether a room's widget may be loaded.
 */
class RoomWidgetPermissionBottomSheet : Hilt_RoomWidgetPermissionBottomSheet<SingleFrameBinding>() {

    lateinit var avatarRenderer: AvatarRenderer

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = SingleFrameBinding(FrameLayout(inflater.context))
}
