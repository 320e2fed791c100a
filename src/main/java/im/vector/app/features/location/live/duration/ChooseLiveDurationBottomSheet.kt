package im.vector.app.features.location.live.duration

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.binding.SingleFrameBinding

/**
 * The sheet that chooses how long a live location is shared.
 */
class ChooseLiveDurationBottomSheet : Hilt_ChooseLiveDurationBottomSheet<SingleFrameBinding>() {

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = SingleFrameBinding(FrameLayout(inflater.context))
}
