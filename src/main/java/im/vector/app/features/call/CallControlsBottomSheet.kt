package im.vector.app.features.call

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.binding.SingleFrameBinding
import im.vector.app.features.VectorFeatures

/**
 * The sheet of a call's further controls.
 */
class CallControlsBottomSheet : Hilt_CallControlsBottomSheet<SingleFrameBinding>() {

    lateinit var vectorFeatures: VectorFeatures

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = SingleFrameBinding(FrameLayout(inflater.context))
}
